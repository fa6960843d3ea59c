package de.caldebex.document.processor;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.api.StreamContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static java.lang.System.Logger.Level.DEBUG;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Streams the rendered precursor into an external command's stdin and returns its stdout as the
 * content.
 */
public abstract class PipeProcessor implements Document {

    private static final System.Logger LOGGER = System.getLogger(PipeProcessor.class.getSimpleName());

    protected abstract List<String> command(Map<String, Object> params);

    protected abstract Document precursor();

    @Override
    public RenderResult render(Map<String, Object> data) {
        var precursor = precursor().render(data);
        if (precursor instanceof Content content) {
            LOGGER.log(DEBUG, "content of precursor ({1}): {0}", precursor.toString(), precursor().id());
            var err = new ByteArrayOutputStream();
            try (var stream = content.inputStream()) {

                var command = command(data);
                LOGGER.log(DEBUG, "launching {0}", String.join(" ", command));
                var process = new ProcessBuilder(command).start();

                var stdOut = process.getInputStream();
                var stdErr = process.getErrorStream();
                var stdIn = process.getOutputStream();

                // All input is written before stdout or stderr is read, and the output is read
                // only after the process exits.
                stream.transferTo(stdIn);
                // Closing stdin signals end of input; without it a command reading to EOF would
                // never finish.
                stdIn.close();

                var gracefullyTerminated = process.waitFor(timeout().getSeconds(), TimeUnit.SECONDS);
                if (!gracefullyTerminated) return RenderError.of("Rendering \"{0}\" failed! '{1}' timed out", id(), String.join(" ", command));
                stdErr.transferTo(err);
                // Any stderr output at all counts as failure, even when the exit code is zero; the
                // exit code itself is never checked.
                if (err.size() > 0) {
                    stdOut.close();
                    return RenderError.of("Failed to render {0}: {1}", id(), err.toString(UTF_8));
                }
                // stdOut stays open and is handed to the caller, who reads the output from it.
                return StreamContent.of(stdOut, mimeType());
            } catch (IOException | InterruptedException e) {
                return RenderError.of("Failed to render {0}", id()).add(e);
            }
        } else if (precursor instanceof RenderError error) {
            return error;
        } else {
            return RenderError.of("Failed to render {0}: unable to render precursor {1}", id(), precursor().id());
        }
    }

    public Duration timeout() {
        return Duration.ofSeconds(10);
    }
}
