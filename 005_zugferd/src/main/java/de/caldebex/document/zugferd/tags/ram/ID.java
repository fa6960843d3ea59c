/*
 * Inline ram:ID element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class ID extends InlineRam {

  public ID(String value) {
    super("ID");
    content(value);
  }

}
