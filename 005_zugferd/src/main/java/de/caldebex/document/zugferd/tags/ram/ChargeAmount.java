/*
 * Inline ram:ChargeAmount element holding the given unit price as its content.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class ChargeAmount extends InlineRam {

  public ChargeAmount(long unitPrice) {
    super("ChargeAmount");
    content(unitPrice);
  }
}
