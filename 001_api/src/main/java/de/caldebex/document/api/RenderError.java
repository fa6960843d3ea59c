/*
 * Failure result of rendering: a message, formatted by MessageFormat when fill values are given,
 * plus exceptions collected through chained add calls.
 */
package de.caldebex.document.api;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class RenderError implements RenderResult {
	
	private List<Exception> exceptions = new ArrayList<>();
	private String message;

	private RenderError(String message) {
		this.message = message;
	}

	public RenderError add(Exception e) {
		this.exceptions.add(e);
		return this;
	}
	
	public List<Exception> exceptions() {return exceptions;}
	
	public static RenderError of(String message) {
		return new RenderError(message);
	}
	
	/**
	 * Placeholders such as {0} are filled from fills; a call with only a message resolves to the
	 * one-argument overload instead.
	 */
	public static RenderError of(String message, Object...fills) {
		return new RenderError(MessageFormat.format(message, fills));
	}

	@Override
	public String toString() {
		// Message, then a colon only if exceptions exist, then one line per exception message;
		// "failed" with exceptions "A" and "B" gives "failed:\nA\nB".
		var sb = new StringBuilder(message);
		if (!exceptions.isEmpty()) sb.append(":");
		for (var ex : exceptions) {
			sb.append("\n").append(ex.getMessage());
		}
		return sb.toString();
	}

	public Optional<RenderError> wrap() {
		return Optional.of(this);
	}
}
