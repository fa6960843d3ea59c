/*
 * Line agreement element that holds the line item's unit price as a net price with one
 * ChargeAmount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedLineTradeAgreement extends Ram {

  public SpecifiedLineTradeAgreement(LineItem lineItem){
    super("SpecifiedLineTradeAgreement");
    add(new NetPriceProductTradePrice(lineItem.unitPrice()));
  }
}
