/*
 * Header agreement element built from DocumentData. The constructor adds a seller party from the
 * author, then a buyer party from the customer's name, in that order. Both children are kept in
 * fields so callers can reach them after construction.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Ram;

public class ApplicableHeaderTradeAgreement extends Ram {

  private final SellerTradeParty sellerTradeParty;
  private final BuyerTradeParty buyerTradeParty;

  public ApplicableHeaderTradeAgreement(DocumentData docData) {
    super("ApplicableHeaderTradeAgreement");
    add(sellerTradeParty = new SellerTradeParty(docData.author()));
    add(buyerTradeParty = new BuyerTradeParty(docData.customer().name()));
  }

  public BuyerTradeParty buyerTradeParty() {
    return buyerTradeParty;
  }

  public SellerTradeParty sellerTradeParty() {
    return sellerTradeParty;
  }
}
