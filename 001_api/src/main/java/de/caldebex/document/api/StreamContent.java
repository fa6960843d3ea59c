/*
 * Wraps one input stream and a MIME type; bytes() and toString() each drain and close that same
 * stream, so the content can be read only once.
 */
package de.caldebex.document.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamContent implements Content, RenderResult {
	
	private final InputStream stream;
	private final String mime;

	public StreamContent(InputStream stream, String mimeType) {
		this.stream = stream;
		this.mime   = mimeType;
	}
	
	/**
	 * Typed as RenderResult so a render method can return it directly.
	 */
	public static RenderResult of(InputStream stream, String mimeType) {
		return new StreamContent(stream, mimeType);
	}

	@Override
	public byte[] bytes() {
		try {
			var bos = new ByteArrayOutputStream();
			// Reads to the end and closes the stream; any IOException is rethrown unchecked.
			stream.transferTo(bos);
			stream.close();
			return bos.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public InputStream inputStream() {
		// Hands out the wrapped stream itself, so reading it consumes the data that bytes() would
		// return.
		return stream;
	}
	
	@Override
	public String mimeType() {
		return mime;
	}
	
	@Override
	public String toString() {
		try {
			var bos = new ByteArrayOutputStream();
			stream.transferTo(bos);
			stream.close();
			return bos.toString(StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
