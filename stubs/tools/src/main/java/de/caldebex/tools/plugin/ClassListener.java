package de.caldebex.tools.plugin;

/**
 * Stand-in for the maker's de.caldebex.tools library, which can't be had: told of classes that a
 * plug-in loader adds or removes.
 */
public interface ClassListener {

	void classAdded(Class<?> clazz);

	void classRemoved(Class<?> clazz);
}
