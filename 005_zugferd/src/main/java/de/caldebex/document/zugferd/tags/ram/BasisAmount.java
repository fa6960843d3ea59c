/*
 * Inline ram:BasisAmount element whose content is the given long amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class BasisAmount extends InlineRam {

  public BasisAmount(long amount) {
    super("BasisAmount");
    content(amount);
  }

}
