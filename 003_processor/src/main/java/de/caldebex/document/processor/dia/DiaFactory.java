/*
 * Offers five export documents (bmp, jpeg, pdf, png, svg) for each registry document whose MIME
 * type is image/dia, each a DiaDoc over that diagram.
 */
package de.caldebex.document.processor.dia;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;

import java.util.stream.Stream;

public class DiaFactory implements DocumentFactory {

    /**
     * Set by setRegistry; documents() dereferences it, so it throws NullPointerException if called
     * first.
     */
    private DocumentRegistry docs;

    private Stream<Document> createGenerator(Document dia) {
        var bmp = new DiaDoc("image/bitmap","bmp", dia);
        var jpg = new DiaDoc("image/jpeg","jpeg", dia);
        var pdf = new DiaDoc("application/pdf","pdf", dia);
        var png = new DiaDoc("image/png","png", dia);
        var svg = new DiaDoc("image/svg","svg", dia);
        return Stream.of(bmp,jpg,pdf,png,svg);
    }

    public String description() {
        return "This factory provides rendering of DIA documents to various formats.";
    }

    public Stream<Document> documents() {
        // The registry is queried anew on each call, so every stream reflects the documents it
        // lists at that moment.
        return docs.documents()
                .filter(document -> "image/dia".equals(document.mimeType()))
                .flatMap(this::createGenerator);
    }

    @Override
    public DiaFactory setRegistry(DocumentRegistry docs) {
        DocumentFactory.super.setRegistry(docs);
        this.docs = docs;
        return this;
    }
}
