package de.caldebex.document.files;

import de.caldebex.document.api.BytesContent;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * The document of one file: its id is the file's path, rendering reads the file as it is then.
 */
public class FileGenerator implements Document {

  private final File file;

  public FileGenerator(File file) {
    this.file = file;
  }

  @Override
  public String description() {
    return "File %s".formatted(file);
  }

  @Override
  public String id() {
    return file.getPath();
  }

  /**
   * Known extensions map to the types the factories look for; others are probed.
   */
  @Override
  public String mimeType() {
    var name = file.getName();
    // The suffix checks are case-sensitive, so a name like "A.TXT" falls through to probing.
    if (name.endsWith(".txt")) return "text/plain";
    if (name.endsWith(".tex")) return "text/x-tex";
    if (name.endsWith(".html")) return "text/html";
    if (name.endsWith(".dia")) return "image/dia";
    try {
      // Probing returns null when it cannot tell the type; that case also ends at the generic
      // type.
      var probed = Files.probeContentType(file.toPath());
      if (probed != null) return probed;
    } catch (IOException e) {
      // falls through to the generic type
    }
    return "application/octet-stream";
  }

  /**
   * The params are not used and may be null.
   */
  @Override
  public RenderResult render(Map<String, Object> params) {
    try {
      // mimeType() is worked out again on each render, so an unknown extension is probed each
      // time.
      return new BytesContent(Files.readAllBytes(file.toPath()), mimeType());
    } catch (IOException e) {
      // A read failure becomes a RenderError naming the path, with the IOException's message on a
      // line below.
      return RenderError.of("Failed to read \"{0}\"", id()).add(e);
    }
  }
}
