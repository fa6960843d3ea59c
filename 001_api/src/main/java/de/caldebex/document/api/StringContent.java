/*
 * Holds text and a MIME type, encoding it to UTF-8 bytes anew on each bytes or inputStream call.
 */
package de.caldebex.document.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringContent implements Content, RenderResult {
	
	private final String content;
	private final String mime;
	
	public StringContent(String content, String mimeType) {
		this.content = content;
		this.mime    = mimeType;
	}
	
	@Override
	public byte[] bytes() {
		// getBytes builds a new array per call, so callers cannot alter the stored text.
		return content.getBytes(StandardCharsets.UTF_8);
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
		// Returns the text as given, with no encode and decode round trip.
		return content;
	}

}
