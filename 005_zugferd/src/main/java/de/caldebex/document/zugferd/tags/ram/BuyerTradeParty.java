/*
 * Buyer party element containing only a Name child with the given name.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class BuyerTradeParty extends Ram {

  public BuyerTradeParty(String name) {
    super("BuyerTradeParty");
    add(new Name(name));
  }
}
