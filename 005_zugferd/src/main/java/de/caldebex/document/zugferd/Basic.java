package de.caldebex.document.zugferd;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.ram.IncludedSupplyChainTradeLineItem;
import de.caldebex.document.zugferd.tags.rsm.CrossIndustryInvoice;

/**
 * Factur-X BASIC profile: everything from BASIC WL plus one line item per line of the invoice.
 */
public class Basic extends BasicWL {
	/**
	 * Written as the guideline id into the exchanged document context.
	 */
	private static final String BASIC = "urn:cen.eu:en16931:2017#compliant#urn:factur-x.eu:1p0:basic";

	@Override
	public String id() {return "Factur-X@Basic";}

	@Override
	protected String level() {
		return BASIC;
	}

	@Override
	public void intercept(CrossIndustryInvoice document, DocumentData docData) {
		// super runs first, so the BASIC WL parts exist before the line items are appended.
		super.intercept(document, docData);
		var stx = document.supplyChainTradeTransaction();
		// An empty list adds no line items.
		for (var lineItem : docData.lineItems()) {
			stx.add(new IncludedSupplyChainTradeLineItem(lineItem));
		}
		// The header parts are re-added so they follow the line items, as the schema orders them.
		stx.add(stx.applicableHeaderTradeAgreement(), stx.applicableHeaderTradeDelivery(), stx.applicableHeaderTradeSettlement());
	}
}
