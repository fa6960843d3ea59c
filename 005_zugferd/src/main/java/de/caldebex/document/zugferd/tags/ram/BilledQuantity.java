package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

/**
 * The quantity, written unchanged, with its unit code as attribute.
 */
public class BilledQuantity extends InlineRam {
  public BilledQuantity(long amount, String unit) {
    super("BilledQuantity");
    attr("unitCode", unit);
    // For example 3 in H87 gives unitCode="H87" with content 3.
    content(amount);
  }
}
