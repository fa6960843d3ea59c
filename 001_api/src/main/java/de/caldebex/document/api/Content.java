package de.caldebex.document.api;

import java.io.InputStream;

/**
 * Represents some content (typically rendered from a document) and exposes 
 * methods to use this in various contexts (e.g. File PNG output). 
 *
 */

public interface Content{

	/**
	 * @return an input stream to the content
	 */
	public InputStream inputStream();
	
	/**
	 * @return byte[] representation of the content.
	 */
	public byte[] bytes();
	
	/**
	 * @return MIME type of the content (can be a guess by estimation).
	 */
	public String mimeType();
}
