/*
 * Inline ram:CalculatedAmount element; ApplicableTradeTax fills it with a combined set's tax
 * amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class CalculatedAmount extends InlineRam {

  public CalculatedAmount(long value) {
    super("CalculatedAmount");
    content(value);
  }

}
