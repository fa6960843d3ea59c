/*
 * Extends the Minimum invoice tags to the BasicWL profile by adding content after the Minimum
 * content is in place. The additions are document notes, postcode, street and city for seller and
 * buyer, the delivery date, one trade tax per tax set, payment terms, and the line and charge
 * totals. Every value is read from the DocumentData, and every tag goes into the
 * CrossIndustryInvoice tree passed to intercept.
 */
package de.caldebex.document.zugferd;

import de.caldebex.document.zugferd.data.CombinedTaxSet;
import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.ram.ActualDeliverySupplyChainEvent;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeAgreement;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeDelivery;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeSettlement;
import de.caldebex.document.zugferd.tags.ram.ApplicableTradeTax;
import de.caldebex.document.zugferd.tags.ram.BuyerTradeParty;
import de.caldebex.document.zugferd.tags.ram.ChargeTotalAmount;
import de.caldebex.document.zugferd.tags.ram.CityName;
import de.caldebex.document.zugferd.tags.ram.IncludedNote;
import de.caldebex.document.zugferd.tags.ram.LineOne;
import de.caldebex.document.zugferd.tags.ram.LineTotalAmount;
import de.caldebex.document.zugferd.tags.ram.PostalTradeAddress;
import de.caldebex.document.zugferd.tags.ram.PostcodeCode;
import de.caldebex.document.zugferd.tags.ram.SellerTradeParty;
import de.caldebex.document.zugferd.tags.ram.SpecifiedTradePaymentTerms;
import de.caldebex.document.zugferd.tags.ram.SpecifiedTradeSettlementHeaderMonetarySummation;
import de.caldebex.document.zugferd.tags.rsm.CrossIndustryInvoice;
import de.caldebex.document.zugferd.tags.rsm.ExchangedDocument;
import de.caldebex.document.zugferd.tags.rsm.SupplyChainTradeTransaction;

public class BasicWL extends Minimum {
	private static final String BASIC_WL = "urn:factur-x.eu:1p0:basicwl";

	@Override
	public String id() {return "Factur-X@BasicWL";}

	@Override
	protected String level() {
		// Returns the BasicWL guideline URN in place of the one Minimum supplies.
		return BASIC_WL;
	}

	@Override
	public void intercept(CrossIndustryInvoice document, DocumentData docData) {
		// Runs first so the Minimum-level content is already in the tree before the tags fetched
		// below are extended.
		super.intercept(document,docData);
		var exchangedDocument       =        document.exchangedDocument();
		var stx                     = document.supplyChainTradeTransaction();
		var ahta                    =           stx.applicableHeaderTradeAgreement();
		var seller                  =              ahta.sellerTradeParty();
		var buyer                   =               ahta.buyerTradeParty();
		var ahtd                    =           stx.applicableHeaderTradeDelivery();
		var ahts                    =           stx.applicableHeaderTradeSettlement();
		var stsms = ahts.specifiedTradeSettlementHeaderMonetarySummation();
		
		// Adds one IncludedNote per note, in list order; an empty note list adds none.
		for (var note : docData.notes()){ exchangedDocument.add(new IncludedNote(note)); }
		
		var sellerAddress = seller.postalTradeAddress();
		// Passes the address's already present first child again, after the three new tags.
		sellerAddress.add(
			new PostcodeCode(docData.author().postCode()),
			new LineOne(docData.author().streetAddress()),
			new CityName(docData.author().city()),
			sellerAddress.children().getFirst()
		);
		
		// The buyer address is built from the customer's country id, and its first child is then
		// passed after postcode, street and city, the same way as for the seller.
		var buyerAddress = new PostalTradeAddress(docData.customer().countryId());
		buyerAddress.add(
			new PostcodeCode(docData.customer().postCode()),
			new LineOne(docData.customer().streetAddress()),
			new CityName(docData.customer().city()),
			buyerAddress.children().getFirst()
		);
		// The buyer party gets an address only here; the seller's address already existed and was
		// only extended.
		buyer.add(buyerAddress);
		
		ahtd.add(new ActualDeliverySupplyChainEvent(docData.deliveryDate()));
		
		// Adds one ApplicableTradeTax per combined tax set, in the order docData returns them, so
		// two VAT rates yield two tax entries.
		for (var taxSet : docData.taxSets()) {
			ahts.add(new ApplicableTradeTax(taxSet));
		}
		ahts.add(new SpecifiedTradePaymentTerms(docData));
		
		// The charge total goes to addFirst before the line total, so if addFirst prepends, the
		// line total ends up ahead of the charge total.
		stsms.addFirst(new ChargeTotalAmount(docData.chargeTotalAmount()));
		stsms.addFirst(new LineTotalAmount(   docData.taxBasisTotalAmount()));
		// The summation fetched from ahts is added to ahts again, after the trade taxes and
		// payment terms.
		ahts.add(stsms);
	}
}
