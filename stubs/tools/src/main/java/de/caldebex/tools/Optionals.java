package de.caldebex.tools;

import java.util.Optional;

/**
 * Stand-in for the maker's de.caldebex.tools library, which can't be had: only the Optional helpers
 * that the document library calls.
 */
public final class Optionals {

	private Optionals() {}

	public static <T> Optional<T> nullable(T value) {
		return Optional.ofNullable(value);
	}

	/**
	 * @return true for a non-null string that holds more than white space
	 */
	public static boolean isSet(String value) {
		return value != null && !value.isBlank();
	}
}
