/*
 * Inline ram:RateApplicablePercent element that holds a tax set's whole-number percent as its
 * content.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class RateApplicablePercent extends InlineRam {

  public RateApplicablePercent(long amount) {
    super("RateApplicablePercent");
    content(amount);
  }

}
