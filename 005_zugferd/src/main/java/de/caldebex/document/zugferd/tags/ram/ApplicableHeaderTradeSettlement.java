/*
 * Header settlement element. The constructor adds the invoice currency code, then a monetary
 * summation built from the whole DocumentData. The summation child is kept in a field and returned
 * by its accessor, so callers can reach it after construction without searching the children.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Ram;

public class ApplicableHeaderTradeSettlement extends Ram {

  private final SpecifiedTradeSettlementHeaderMonetarySummation specifiedTradeSettlementHeaderMonetarySummation;

  public ApplicableHeaderTradeSettlement(DocumentData docData) {
    super("ApplicableHeaderTradeSettlement");
    add(new InvoiceCurrencyCode(docData.currency()));
    add(specifiedTradeSettlementHeaderMonetarySummation = new SpecifiedTradeSettlementHeaderMonetarySummation(docData));
  }

  public SpecifiedTradeSettlementHeaderMonetarySummation specifiedTradeSettlementHeaderMonetarySummation() {
    return specifiedTradeSettlementHeaderMonetarySummation;
  }
}
