/*
 * Wraps a byte array and a MIME type as both a Content and a RenderResult, and every accessor
 * reads that same array.
 */
package de.caldebex.document.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BytesContent implements Content, RenderResult {
	
	private final byte[] content;
	private final String mime;
	public BytesContent(byte[] bytes, String mimeType) {
		content = bytes;
		mime    = mimeType;
	}
	
	@Override
	public byte[] bytes() {
		// The stored array is returned itself, so changes made by a caller show up in later
		// inputStream and toString calls.
		return content;
	}
	
	@Override
	public InputStream inputStream() {
		return new ByteArrayInputStream(bytes());
	}
	
	@Override
	public String mimeType() {
		return mime;
	}
	
	@Override
	public String toString() {
		// Decodes as UTF-8 whatever the MIME type is.
		return new String(bytes(),StandardCharsets.UTF_8);
	}

}
