/*
 * Checks the three content kinds and RenderError through their results: BytesContent,
 * StringContent and StreamContent give back the text or UTF-8 bytes they were built from, and a
 * RenderError's text is its formatted message followed by its exceptions' messages.
 */
package de.caldebex.document.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class ResultsTest {

	@Test
	void contentIsReadBackAsGiven() throws IOException {
		var bytes = new BytesContent("grüße".getBytes(UTF_8), "text/plain");
		assertEquals("grüße", bytes.toString());
		assertArrayEquals(bytes.bytes(), bytes.inputStream().readAllBytes());
		// The second read shows that each call to inputStream() starts again at the first byte.
		assertArrayEquals(bytes.bytes(), bytes.inputStream().readAllBytes());

		var string = new StringContent("grüße", "text/plain");
		assertArrayEquals("grüße".getBytes(UTF_8), string.inputStream().readAllBytes());

		var stream = new StreamContent(new ByteArrayInputStream("grüße".getBytes(UTF_8)), "text/plain");
		assertEquals("grüße", stream.toString());
	}

	@Test
	void renderErrorTextIsItsMessageAndTheMessagesOfItsExceptions() {
		assertEquals("failed", RenderError.of("failed").toString());
		var error = RenderError.of("Failed to render \"{0}\"", "a.txt")
				.add(new IOException("no such file"))
				.add(new IllegalStateException("closed"));
		// The "{0}" placeholder is filled with "a.txt", then a colon, then each added exception's
		// message on its own line in the order added.
		assertEquals("Failed to render \"a.txt\":\nno such file\nclosed", error.toString());
	}
}
