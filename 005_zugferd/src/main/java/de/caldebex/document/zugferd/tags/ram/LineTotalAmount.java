/*
 * Inline ram:LineTotalAmount element whose content is the given long amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class LineTotalAmount extends InlineRam {

  public LineTotalAmount(long unitPrice) {
    super("LineTotalAmount");
    content(unitPrice);
  }
}
