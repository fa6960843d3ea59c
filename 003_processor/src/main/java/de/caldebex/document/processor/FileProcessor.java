/*
 * Renders a document by running an external program in a fresh temporary directory. Each precursor
 * is rendered with the same data and written there under its own name. The subclass's command is
 * then started in that directory, and the file named like this document is read back as the
 * result. A precursor error, a run past the timeout, or any exception becomes a RenderError. The
 * directory, once created, is deleted on every path out of render.
 */
package de.caldebex.document.processor;

import de.caldebex.document.api.BytesContent;
import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static java.lang.System.Logger.Level.DEBUG;

public abstract class FileProcessor implements Document {

    private static final System.Logger LOGGER = System.getLogger(FileProcessor.class.getSimpleName());

    protected abstract List<String> command(Map<String, Object> data);

    /**
     * Deletes depth-first, removing a directory's children before the directory itself, because
     * File.delete fails on a non-empty directory; a null from listFiles, as on an I/O error, skips
     * the children.
     */
    private void delete(File tempDir) {
        if (tempDir.isDirectory()) {
            var children = tempDir.listFiles();
            if (children != null) for (var child : children) {
                delete(child);
            }
        }
        tempDir.delete();
    }

    public abstract List<Document> precursors();

    @Override
    public RenderResult render(Map<String, Object> data) {
        Path tempDir = null;
        try {
            // The prefix is the name up to its first dot, e.g. "report.pdf" gives "report-"
            // followed by a random suffix, so each render gets its own directory.
            tempDir = Files.createTempDirectory(name().split("\\.")[0] + "-");
            for (var precursor : precursors()) {
                var doc = precursor.render(data);
                // The first failing precursor aborts the render and its error is returned
                // unchanged; a result that is neither error nor Content writes no file.
                if (doc instanceof RenderError err) return err;

                if (doc instanceof Content content) {
                    var target = tempDir.resolve(precursor.name());
                    LOGGER.log(DEBUG,"writing {0}…", target);
                    Files.write(target, content.bytes());
                }
            }

            var command = command(data);
            LOGGER.log(DEBUG,"launching {0} @ {1}", String.join(" ", command), tempDir);
            // The program's output is not needed and is discarded, so no full pipe blocks it.
            var process = new ProcessBuilder(command).directory(tempDir.toFile())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // getSeconds drops any fraction of the Duration, e.g. a 1.5 s timeout waits 1 s.
            var gracefullyTerminated = process.waitFor(timeout().getSeconds(), TimeUnit.SECONDS);
            if (!gracefullyTerminated) {
                // Ended before its directory is deleted below; its end also closes its pipes.
                process.destroyForcibly().waitFor();
                return RenderError.of("Rendering \"{0}\" failed! ''{1}'' timed out", id(), String.join(" ", command));
            }

            // The program must leave its output in the working directory under this document's
            // name; if it is missing, readAllBytes throws and the catch below reports it.
            var target = tempDir.resolve(name());
            LOGGER.log(DEBUG,"Fetching content of {0}…", target);
            return new BytesContent(Files.readAllBytes(target), mimeType());
        } catch (Exception e) {
            return RenderError.of("Failed to render \"{0}\"", id()).add(e);
        } finally {
            if (tempDir!=null) delete(tempDir.toFile());
        }
    }

    public abstract String software();
    /**
     * Subclasses override this limit; the default allows ten seconds.
     */
    public Duration timeout() { return Duration.ofSeconds(10); }

    @Override
    public String toString(){
        return "%s (%s)".formatted(getClass().getSimpleName(), name());
    }
}
