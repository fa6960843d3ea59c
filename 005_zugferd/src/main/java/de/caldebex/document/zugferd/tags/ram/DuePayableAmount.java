/*
 * Inline ram:DuePayableAmount element whose content is the given long amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class DuePayableAmount extends InlineRam {

  public DuePayableAmount(long amount) {
    super("DuePayableAmount");
    content(amount);
  }

}
