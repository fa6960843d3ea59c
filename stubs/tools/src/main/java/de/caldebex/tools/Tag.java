package de.caldebex.tools;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Stand-in for the maker's de.caldebex.tools library, which can't be had: an XML element with
 * attributes and an ordered list of child elements; toString() writes it as XML.
 */
public class Tag {

	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	private final LinkedList<Tag> children = new LinkedList<>();

	public Tag(String name) {
		this.name = name;
	}

	public Tag attr(String key, String value) {
		attributes.put(key, value);
		return this;
	}

	/**
	 * Appends the tags in order; a tag that is already a child moves to the end.
	 */
	public Tag add(Tag... tags) {
		for (var tag : tags) {
			children.remove(tag);
			children.add(tag);
		}
		return this;
	}

	/**
	 * Puts the tag in front of all children; a tag that is already a child moves there.
	 */
	public Tag addFirst(Tag tag) {
		children.remove(tag);
		children.addFirst(tag);
		return this;
	}

	public LinkedList<Tag> children() {
		return children;
	}

	/**
	 * @return the XML between the start and the end tag
	 */
	protected String body() {
		var body = new StringBuilder();
		children.forEach(body::append);
		return body.toString();
	}

	protected static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	public String toString() {
		var xml = new StringBuilder("<").append(name);
		attributes.forEach((key, value) -> xml.append(' ').append(key).append("=\"").append(escape(value)).append('"'));
		var body = body();
		if (body.isEmpty()) return xml.append("/>").toString();
		return xml.append('>').append(body).append("</").append(name).append('>').toString();
	}
}
