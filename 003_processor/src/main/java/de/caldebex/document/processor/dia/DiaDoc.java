/*
 * Exports one dia diagram to another format with the dia program, as a file-based step whose only
 * precursor is the diagram, written into the working directory under its own name.
 */
package de.caldebex.document.processor.dia;

import de.caldebex.document.api.Document;
import de.caldebex.document.processor.FileProcessor;

import java.util.List;
import java.util.Map;

public class DiaDoc extends FileProcessor {
    private static final String SOFTWARE = "dia";

    private final String extension,mime;
    private final Document precursor;

    public DiaDoc(String mime, String extension, Document precursor){
        this.mime = mime;
        this.extension = extension;
        this.precursor = precursor;
    }

    @Override
    protected List<String> command(Map<String, Object> data) {
        // dia exports to the file named by name(), which FileProcessor then reads back from the
        // same directory.
        return List.of(SOFTWARE,"--export",name(),precursor.name());
    }

    public String description() {
        return "%s rendered from %s".formatted(name(),precursor.name());
    }


    @Override
    public String id() {
        // Swaps ".dia" for the extension, e.g. "plans/site.dia" with "png" gives "plans/site.png";
        // String.replace changes every occurrence, not only the suffix.
        return precursor.id().replace(".dia","."+extension);
    }

    @Override
    public String mimeType() {
        return mime;
    }

    @Override
    public List<Document> precursors() {
        return List.of(precursor);
    }

    @Override
    public String software() {
        return SOFTWARE;
    }
}
