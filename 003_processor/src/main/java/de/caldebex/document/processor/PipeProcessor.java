/*
 * Renders a document by piping one precursor's content through an external program. The
 * precursor's stream goes to standard input, and standard output, buffered in memory, becomes the
 * result with this document's MIME type. Any output on standard error, a timeout, or an I/O,
 * interruption or worker failure becomes a RenderError, as does a precursor result that is neither
 * content nor error.
 */
package de.caldebex.document.processor;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.api.StreamContent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static java.lang.System.Logger.Level.DEBUG;
import static java.nio.charset.StandardCharsets.UTF_8;

public abstract class PipeProcessor implements Document {

    private static final System.Logger LOGGER = System.getLogger(PipeProcessor.class.getSimpleName());

    protected abstract List<String> command(Map<String, Object> params);

    protected abstract Document precursor();

    @Override
    public RenderResult render(Map<String, Object> data) {
        // precursor() is called again below for the log and error messages, so those use the id of
        // whatever it returns then.
        var precursor = precursor().render(data);
        if (precursor instanceof Content content) {
            LOGGER.log(DEBUG, "content of precursor ({1}): {0}", precursor.toString(), precursor().id());
            // Collects standard error so that any byte on it can fail the render with that text.
            var err = new ByteArrayOutputStream();
            try (var stream = content.inputStream()) {

                var command = command(data);
                LOGGER.log(DEBUG, "launching {0}", String.join(" ", command));
                var process = new ProcessBuilder(command).start();

                // The input is written, and stdout and stderr are read, in threads of their own
                // while the process runs, so no full pipe blocks the process or this thread.
                var stdOut = start(process.getInputStream()::readAllBytes);
                var stdErr = start(process.getErrorStream()::readAllBytes);
                var written = start(() -> {
                    try (var stdIn = process.getOutputStream()) {
                        return stream.transferTo(stdIn);
                    }
                });

                var gracefullyTerminated = process.waitFor(timeout().getSeconds(), TimeUnit.SECONDS);
                if (!gracefullyTerminated) {
                    process.destroyForcibly().waitFor();
                    return RenderError.of("Rendering \"{0}\" failed! ''{1}'' timed out", id(), String.join(" ", command));
                }
                // get() blocks until the error reader reaches end of stream, after the process has
                // exited; any output there, even a warning, fails the whole render.
                err.write(stdErr.get());
                if (err.size() > 0) {
                    return RenderError.of("Failed to render {0}: {1}", id(), err.toString(UTF_8));
                }
                // Waits for the writer so that a failure while feeding standard input surfaces as
                // ExecutionException and is caught below.
                written.get();
                return StreamContent.of(new ByteArrayInputStream(stdOut.get()), mimeType());
            } catch (IOException | InterruptedException | ExecutionException e) {
                return RenderError.of("Failed to render {0}", id()).add(e);
            }
        } else if (precursor instanceof RenderError error) {
            return error;
        } else {
            // Reached when the precursor's result is neither Content nor RenderError.
            return RenderError.of("Failed to render {0}: unable to render precursor {1}", id(), precursor().id());
        }
    }

    /**
     * Runs the job in a daemon thread, so a process that never ends keeps no JVM alive.
     */
    private static <T> FutureTask<T> start(Callable<T> job) {
        // The FutureTask keeps the job's result or exception, so get() returns the value or throws
        // ExecutionException.
        var task = new FutureTask<>(job);
        var thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    /**
     * The default limit is ten seconds; FigletDoc raises it to thirty.
     */
    public Duration timeout() {
        return Duration.ofSeconds(10);
    }
}
