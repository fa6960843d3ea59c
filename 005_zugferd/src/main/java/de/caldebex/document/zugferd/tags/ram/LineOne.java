/*
 * Inline ram:LineOne element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class LineOne extends InlineRam {

  public LineOne(String value) {
    super("LineOne");
    content(value);
  }

}
