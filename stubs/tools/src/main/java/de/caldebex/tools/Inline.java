package de.caldebex.tools;

/**
 * Stand-in for the maker's de.caldebex.tools library, which can't be had: an XML element whose body
 * is text.
 */
public class Inline extends Tag {

	private String content = "";

	public Inline(String name) {
		super(name);
	}

	public Inline content(String content) {
		this.content = content;
		return this;
	}

	/**
	 * Writes the number unchanged, e.g. 1990 gives "1990".
	 */
	public Inline content(long content) {
		return content(Long.toString(content));
	}

	@Override
	protected String body() {
		return escape(content);
	}
}
