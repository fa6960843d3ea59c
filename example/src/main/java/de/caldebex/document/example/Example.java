/*
 * Builds a document registry from the folder in the first argument and registers five processor
 * factory classes with it. It then either prints each document's id, MIME type and description
 * sorted by id, or renders the document matching the second argument and writes the resulting
 * bytes to the file in the third.
 */
package de.caldebex.document.example;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.files.DocumentDirectory;
import de.caldebex.document.processor.dia.DiaFactory;
import de.caldebex.document.processor.figlet.FigletFactory;
import de.caldebex.document.processor.latex.LatexFactory;
import de.caldebex.document.processor.weasyprint.WeasyFactory;
import de.caldebex.document.registry.WatchdogCollection;
import de.caldebex.document.zugferd.ZugferdFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the documents of a folder: {@code Example FOLDER}.<br>
 * Renders one of them to a file: {@code Example FOLDER DOCUMENT_ID OUTPUT_FILE}.
 */
public class Example {

	public static void main(String[] args) throws IOException {
		var registry = new WatchdogCollection();
		registry.add(new DocumentDirectory(new File(args[0])));
		for (var factory : List.of(FigletFactory.class, LatexFactory.class, WeasyFactory.class, DiaFactory.class, ZugferdFactory.class)) {
			// Hands each factory class to the registry through the class-listener callback, as a
			// plug-in loader would.
			registry.classAdded(factory);
		}

		// Two arguments also land here, so the document id is ignored unless an output file is
		// given too.
		if (args.length < 3) {
			registry.documents()
					.sorted(Comparator.comparing(Document::id))
					.forEach(doc -> System.out.printf("%s\t%s\t%s%n", doc.id(), doc.mimeType(), doc.description()));
			return;
		}

		var document = registry.documents().filter(doc -> doc.id().equals(args[1])).findAny();
		if (document.isEmpty()) {
			System.err.println("No document " + args[1]);
			System.exit(1);
		}
		// Renders with an empty, mutable parameter map.
		var result = document.get().render(new HashMap<>());
		if (!(result instanceof Content content)) {
			System.err.println(result);
			System.exit(1);
			// The compiler does not know that exit never returns, so this return is what keeps the
			// pattern variable content in scope below.
			return;
		}
		Files.write(Path.of(args[2]), content.bytes());
	}
}
