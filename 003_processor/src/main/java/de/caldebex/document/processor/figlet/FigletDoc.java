/*
 * Turns a plain-text document into figlet banner text by piping it through the figlet program.
 * Font and width come from an optional "figlet" map in the render data, and subclasses supply the
 * source document.
 */
package de.caldebex.document.processor.figlet;

import de.caldebex.document.api.Document;
import de.caldebex.document.processor.PipeProcessor;
import de.caldebex.tools.Optionals;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FigletDoc extends PipeProcessor {

    @Override
    protected List<String> command(Map<String, Object> data) {
        var list = new ArrayList<String>();
        list.add("figlet");

        // Without a "figlet" map, figlet runs with its defaults. A font is passed only if it is a
        // non-blank String and a width only if it is an Integer, e.g. {font: "slant", width: 60}
        // gives figlet -f slant -w 60.
        if (data.get("figlet") instanceof Map<?,?> config){
            var font = Optionals.nullable(config.get("font")).filter(f -> f instanceof String).map(String.class::cast).filter(f -> !f.isBlank());
            font.ifPresent(s -> list.addAll(List.of("-f", s)));

            var width = Optionals.nullable(config.get("width")).filter(w->w instanceof Integer).map(Integer.class::cast);
            width.ifPresent(w -> list.addAll(List.of("-w", w+"")));
        }

        return list;
    }

    public String description() {
        return "Figlet text created from text file";
    }

    @Override
    public String id() {
        // Only ".txt" is rewritten, e.g. "notes.txt" gives "notes.figlet.txt"; FigletFactory uses
        // this suffix to skip such outputs.
        return source().id().replace(".txt",".figlet.txt");
    }

    @Override
    public String mimeType() {
        return "text/plain";
    }

    protected abstract Document source();

    @Override
    public Duration timeout() {
        // Allows thirty seconds instead of the inherited ten.
        return Duration.ofSeconds(30);
    }
}
