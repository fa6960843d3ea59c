/*
 * Builds the element tree for one LineItem. The constructor adds the line document with number and
 * notes, the product, the price agreement, the delivery and the settlement, in that order. The
 * line document and product children are kept in fields and returned by accessors, while the
 * agreement, delivery and settlement children are not stored after being added.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;

/*
 * a single line item of a zugferd document
 */
public class IncludedSupplyChainTradeLineItem extends Ram {

  private final AssociatedDocumentLineDocument associatedDocumentLineDocument;
  private final SpecifiedTradeProduct specifiedTradeProduct;

  public IncludedSupplyChainTradeLineItem(LineItem lineItem){
    super("IncludedSupplyChainTradeLineItem");
    add(associatedDocumentLineDocument = new AssociatedDocumentLineDocument(lineItem));
    add(specifiedTradeProduct = new SpecifiedTradeProduct(lineItem));
    add(new SpecifiedLineTradeAgreement(lineItem));
    add(new SpecifiedLineTradeDelivery(lineItem));
    add(new SpecifiedLineTradeSettlement(lineItem));
  }

  public AssociatedDocumentLineDocument associatedDocumentLineDocument() {
    return associatedDocumentLineDocument;
  }

  public SpecifiedTradeProduct specifiedTradeProduct() {
    return specifiedTradeProduct;
  }
}
