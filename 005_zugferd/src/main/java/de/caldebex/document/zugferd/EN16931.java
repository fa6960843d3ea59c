/*
 * Extends the Basic profile by attaching a Description to the product of each invoice line that
 * has a non-blank description text.
 */
package de.caldebex.document.zugferd;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.ram.Description;
import de.caldebex.document.zugferd.tags.ram.IncludedSupplyChainTradeLineItem;
import de.caldebex.document.zugferd.tags.rsm.CrossIndustryInvoice;

import java.util.Map;

public class EN16931 extends Basic {
	private static final String EN16931LEVEL = "urn:cen.eu:en16931:2017";

	@Override
	public String id() {return "Factur-X@EN16931";}
	
	@Override
	protected String level() {
		return EN16931LEVEL;
	}
	
	@Override
	public void intercept(CrossIndustryInvoice document, DocumentData docData) {
		super.intercept(document, docData);
		Map<Integer, ?> map = document.supplyChainTradeTransaction().lineItems();
		for (var lineItem : docData.lineItems()){
			// Skips null or blank descriptions, and skips items whose number has no
			// IncludedSupplyChainTradeLineItem in the transaction's map; for example, item 3 is
			// extended only if key 3 maps to such a tag.
			if (lineItem.description() != null && !lineItem.description().isBlank() && map.get(lineItem.number()) instanceof IncludedSupplyChainTradeLineItem tag){
				tag.specifiedTradeProduct().add(
					new Description(lineItem.description())
				);
			}
		}
	}
}
