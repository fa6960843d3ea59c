/*
 * Creates one figlet document per plain-text document in the registry, with the text file as both
 * source and precursor of an anonymous FigletDoc.
 */
package de.caldebex.document.processor.figlet;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;

import java.util.stream.Stream;

public class FigletFactory implements DocumentFactory {

    /**
     * Set by setRegistry, which must run before documents() is called.
     */
    private DocumentRegistry docs;

    private Document createGenerator(Document txt) {
        return new FigletDoc() {
            @Override
            protected Document source() {
                return txt;
            }
            @Override
            public Document precursor() {
                return txt;
            }
        };
    }

    public Stream<Document> documents() {
        // Ids ending in ".figlet.txt" are excluded, so figlet results the registry lists as
        // text/plain are not turned into banners again.
        return docs.documents()
                .filter(document -> "text/plain".equals(document.mimeType()))
                .filter(document -> !document.id().endsWith(".figlet.txt"))
                .map(this::createGenerator);
    }

    public String description() {
        return "Creates figlet text files from text files";
    }

    @Override
    public FigletFactory setRegistry(DocumentRegistry docs) {
        this.docs = docs;
        DocumentFactory.super.setRegistry(docs);
        return this;
    }
}
