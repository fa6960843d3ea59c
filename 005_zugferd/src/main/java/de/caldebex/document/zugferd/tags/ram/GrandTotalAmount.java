/*
 * Inline ram:GrandTotalAmount element whose content is the given long amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class GrandTotalAmount extends InlineRam {

  public GrandTotalAmount(long amount) {
    super("GrandTotalAmount");
    content(amount);
  }

}
