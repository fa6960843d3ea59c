/*
 * Compiles a TeX source to PDF by running lualatex in FileProcessor's temporary directory.
 * Subclasses supply the source and the precursors written beside it.
 */
package de.caldebex.document.processor.latex;

import de.caldebex.document.api.Document;
import de.caldebex.document.processor.FileProcessor;

import java.io.File;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public abstract class LatexDoc extends FileProcessor {

    private static final String SOFTWARE = "lualatex";

    @Override
    protected List<String> command(Map<String, Object> data) {
        // nonstopmode keeps lualatex from stopping for terminal input on an error, which would
        // otherwise last until the timeout.
        return List.of(SOFTWARE,"--synctex=1","--interaction=nonstopmode",source().name());
    }

    public String description() {
        return MessageFormat.format("PDF compiled from \"{0}\" via lualatex",source().name());
    }

    @Override
    public String id() {
        // Drops the directory and appends ".pdf" without removing ".tex", e.g. "doc/main.tex"
        // gives "main.tex.pdf", whereas name() gives "main.pdf".
        return new File(source().id()).getName()+".pdf";
    }

    @Override
    public String mimeType() {
        return "application/pdf";
    }

    @Override
    public String name() {
        var sourceFilename = new File(source().id()).getName();
        // Cutting three characters keeps the dot, e.g. "main.tex" becomes "main." plus "pdf", the
        // file FileProcessor reads back; a name without ".tex" is returned unchanged.
        if (sourceFilename.endsWith(".tex")) return sourceFilename.substring(0, sourceFilename.length() - 3) + "pdf";
        return sourceFilename;
    }

    @Override
    public String software() {
        return SOFTWARE;
    }

    protected abstract Document source();

    @Override
    public Duration timeout() {
        return Duration.ofSeconds(30);
    }
}
