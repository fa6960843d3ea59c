/*
 * Note element that wraps the given text in a single Content child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class IncludedNote extends Ram {

  public IncludedNote(String value) {
    super("IncludedNote");
    add(new Content(value));
  }

}
