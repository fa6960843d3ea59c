/*
 * Wraps each readable non-directory entry directly inside one directory as a FileGenerator
 * document, with the directory path serving as the id.
 */
package de.caldebex.document.files;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Stream;

public class DocumentDirectory implements DocumentFactory {

  private final File dir;

  public DocumentDirectory(File directory) {
    dir = directory;
  }

  @Override
  public String id() {
    return dir.toString();
  }

  @Override
  public String description() {
    return "Documents loaded from %s".formatted(dir);
  }

  @Override
  public Stream<Document> documents() {
    // A missing path or a path that is not a directory yields an empty stream rather than an
    // error.
    if (!dir.exists()) return Stream.of();

    if (!dir.isDirectory()) return Stream.of();

    var files = dir.listFiles();

    // listFiles returns null on an I/O error.
    if (files == null || files.length < 1) return Stream.of();

    var list = new ArrayList<Document>();

    for (var entry : files) {
      // Subdirectories are skipped, not searched recursively.
      if (entry.isDirectory()) continue;
      if (!entry.canRead()) continue;
      list.add(new FileGenerator(entry));
    }
    return list.stream();
  }
}
