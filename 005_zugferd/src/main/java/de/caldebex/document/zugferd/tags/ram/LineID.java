/*
 * Inline ram:LineID element; it keeps the int line number for value() and writes it as decimal
 * text.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class LineID extends InlineRam {

  private final int value;

  public LineID(int value) {
    super("LineID");
    this.value = value;
    content(""+value);
  }

  public int value(){
    return value;
  }
}
