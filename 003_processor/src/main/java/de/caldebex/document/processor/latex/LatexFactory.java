/*
 * Offers a PDF document for every registry document of type text/x-tex. Its precursors are the
 * source plus every file it pulls in through \input, found recursively. Each referenced name gets
 * ".tex" appended when missing. It is looked up first beside the including file, then as any
 * registry id ending in that name.
 */
package de.caldebex.document.processor.latex;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class LatexFactory implements DocumentFactory {
    /**
     * Captures the braced argument of \input, e.g. \input{chapters/intro} yields "chapters/intro";
     * the argument stops at the first closing brace.
     */
    private static final Pattern PATTERN = Pattern.compile("\\\\input\\{([^}]+)\\}");

    private DocumentRegistry docs;

    private Document createGenerator(Document tex) {
        return new LatexDoc() {
            @Override
            protected Document source() {
                return tex;
            }

            @Override
            public List<Document> precursors() {
                // Recomputed on every call, so a change to the \input lines shows up on the next
                // render; the HashSet leaves the list order unspecified.
                var precursors = new HashSet<Document>();
                findPrecursors(tex,precursors);
                return List.copyOf(precursors);
            }
        };
    }

    public String description() {
        return "This factory provides rendering of LaTeX documents to various formats.";
    }

    public Stream<Document> documents() {
        return docs.documents()
                .filter(document -> "text/x-tex".equals(document.mimeType()))
                .map(this::createGenerator);
    }

    public void findPrecursors(Document tex, Set<Document> precursors){
        // A file already collected is not scanned again, which ends \input cycles; it is recognised
        // by its id, since the registry may hand out a new object for it on each call.
        if (precursors.stream().anyMatch(d -> d.id().equals(tex.id()))) return;
        precursors.add(tex);
        // The source is rendered with null data only to read its text; a result that is not
        // Content is still collected but not scanned.
        if (tex.render(null) instanceof Content content){
            var code = content.toString();
            var m = PATTERN.matcher(code);
           // The registry is listed once per scanned file and reused for every \input match in it.
           var docs = this.docs.documents().toList();
            while (m.find()){
                var name = m.group(1);
                if (!name.endsWith(".tex")) name += ".tex";
                // Resolves against the including file's directory, e.g. "doc/main.tex" with
                // \input{intro} gives "doc/intro.tex"; a top-level id has a null parent, so the
                // name stays as it is.
                var path = new File(new File(tex.id()).getParent(), name).getPath();
                var candidate = docs.stream().filter(d -> d.id().equals(path)).findAny();
                if (candidate.isPresent()) {
                    findPrecursors(candidate.get(), precursors);
                } else {
                    // Fallback by suffix: every id ending with the name is followed, e.g.
                    // "a/intro.tex", "b/intro.tex" and also "myintro.tex" for "intro.tex".
                    for (var doc : docs){
                        if (!doc.id().endsWith(name)) continue;
                        findPrecursors(doc, precursors);
                    }
                }
            }
        }
    }

    @Override
    public LatexFactory setRegistry(DocumentRegistry docs) {
        // Kept for documents() and findPrecursors, which read this registry.
        this.docs = docs;
        DocumentFactory.super.setRegistry(docs);
        return this;
    }
}
