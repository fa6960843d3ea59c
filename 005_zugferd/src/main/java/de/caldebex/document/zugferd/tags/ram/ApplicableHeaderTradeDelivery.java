/*
 * Empty header delivery element; its constructor adds no children.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class ApplicableHeaderTradeDelivery extends Ram {

  public ApplicableHeaderTradeDelivery() {
    super("ApplicableHeaderTradeDelivery");
  }

}
