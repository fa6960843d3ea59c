/*
 * Turns every registry document whose MIME type is exactly "text/html" into a WeasyDoc that
 * renders it to PDF. Each generated document returns that HTML document both as its source and as
 * its only precursor. setRegistry must be called before documents(), which reads the stored
 * registry.
 */
package de.caldebex.document.processor.weasyprint;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;

import java.util.List;
import java.util.stream.Stream;

public class WeasyFactory implements DocumentFactory {
	private DocumentRegistry registry;

	private Document createGenerator(Document html) {
		return new WeasyDoc(){

			@Override
			protected Document source() {
				return html;
			}

			@Override
			public List<Document> precursors() {
				return List.of(html);
			}
		};
	}

	public Stream<Document> documents() {
		return registry.documents()
				.filter(document -> "text/html".equals(document.mimeType()))
				.map(this::createGenerator);
	}
	public String description() {
		return "Creates PDF files from HTML files";
	}

	public String id() {
		return "";
	}

	@Override
	public WeasyFactory setRegistry(DocumentRegistry registry) {
		DocumentFactory.super.setRegistry(registry);
		// Kept in a field after the interface's default handling so documents() can read it;
		// returning this allows chained calls.
		this.registry = registry;
		return this;
	}
}
