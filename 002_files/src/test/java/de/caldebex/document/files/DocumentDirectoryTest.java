/*
 * Checks that DocumentDirectory lists one document per file directly in the folder, with the file
 * path as id and a MIME type chosen by extension, that rendering reads the file's current content,
 * and that a folder which does not exist yields no documents.
 */
package de.caldebex.document.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentDirectoryTest {

	@TempDir
	Path folder;

	@Test
	void eachFileAtTheTopIsADocument() throws IOException {
		for (var name : new String[] {"a.txt", "b.tex", "c.html", "d.dia", "e.bin"}) {
			Files.writeString(folder.resolve(name), "content of " + name);
		}
		// Neither the "sub" directory nor the nested file in it may show up, since only the
		// folder's top level is listed.
		Files.createDirectories(folder.resolve("sub"));
		Files.writeString(folder.resolve("sub/f.txt"), "nested");

		var documents = new DocumentDirectory(folder.toFile()).documents()
				.collect(Collectors.toMap(Document::id, Document::mimeType));
		// "e.bin" has no known extension, so its type comes from probing, which here ends at the
		// generic "application/octet-stream".
		assertEquals(Map.of(
				folder + "/a.txt", "text/plain",
				folder + "/b.tex", "text/x-tex",
				folder + "/c.html", "text/html",
				folder + "/d.dia", "image/dia",
				folder + "/e.bin", "application/octet-stream"), documents);

		var tex = new DocumentDirectory(folder.toFile()).documents().filter(doc -> doc.name().equals("b.tex")).findAny().orElseThrow();
		// The file changes after the document was listed and render returns "changed", so the
		// content is read at render time; null params are accepted.
		Files.writeString(folder.resolve("b.tex"), "changed");
		assertEquals("changed", assertInstanceOf(Content.class, tex.render(null)).toString());
	}

	@Test
	void aMissingFolderHasNoDocuments() {
		assertEquals(0, new DocumentDirectory(new File(folder.toFile(), "missing")).documents().count());
	}
}
