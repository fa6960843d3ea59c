/*
 * Net price element that wraps the given unit price in a single ChargeAmount child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class NetPriceProductTradePrice extends Ram {

  public NetPriceProductTradePrice(long unitPrice) {
    super("NetPriceProductTradePrice");
    add(new ChargeAmount(unitPrice));
  }
}
