/*
 * Supplies the Zugferd documents: the four Factur-X XML levels and the Zugferd PDF builder. Each
 * documents() call creates new instances, and the Zugferd builder gets the registry held at that
 * moment, so setRegistry must run before documents().
 */
package de.caldebex.document.zugferd;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;

import java.util.stream.Stream;

public class ZugferdFactory implements DocumentFactory{
	
	private DocumentRegistry registry;

	public String description() {return "Zugferd-Dokumente";}

	public Stream<Document> documents() {
		return Stream.of(
			new Minimum(),
			new BasicWL(),
			new Basic(),
			new EN16931(),
			new Zugferd(registry)
		);
	}

	@Override
	public DocumentFactory setRegistry(DocumentRegistry registry) {
		this.registry = registry;
		return DocumentFactory.super.setRegistry(registry);
	}

}
