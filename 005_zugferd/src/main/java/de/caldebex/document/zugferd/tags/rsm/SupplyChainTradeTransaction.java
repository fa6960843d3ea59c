/*
 * Builds the transaction element from the document data, with the header agreement, delivery and
 * settlement sections added as children in that order and also kept in fields for direct access.
 * Line items are not stored in a field; lineItems scans the children on each call.
 */
package de.caldebex.document.zugferd.tags.rsm;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Rsm;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeAgreement;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeDelivery;
import de.caldebex.document.zugferd.tags.ram.ApplicableHeaderTradeSettlement;
import de.caldebex.document.zugferd.tags.ram.IncludedSupplyChainTradeLineItem;

import java.util.Map;
import java.util.stream.Collectors;

public class SupplyChainTradeTransaction extends Rsm {
    /**
     * Each field holds the same instance that was added as a child, so changes made through its
     * getter appear in the element tree.
     */
    private final ApplicableHeaderTradeAgreement applicableHeaderTradeAgreement;
    private final ApplicableHeaderTradeDelivery applicableHeaderTradeDelivery;
    private final ApplicableHeaderTradeSettlement applicableHeaderTradeSettlement;

    public SupplyChainTradeTransaction(DocumentData docData) {
        super("SupplyChainTradeTransaction");
        add(applicableHeaderTradeAgreement = new ApplicableHeaderTradeAgreement(docData));
        add(applicableHeaderTradeDelivery  = new ApplicableHeaderTradeDelivery());
        add(applicableHeaderTradeSettlement = new ApplicableHeaderTradeSettlement(docData));
    }

    public ApplicableHeaderTradeAgreement applicableHeaderTradeAgreement() {
        return applicableHeaderTradeAgreement;
    }

    public ApplicableHeaderTradeDelivery applicableHeaderTradeDelivery() {
        return applicableHeaderTradeDelivery;
    }

    public ApplicableHeaderTradeSettlement applicableHeaderTradeSettlement() {
        return applicableHeaderTradeSettlement;
    }

    // child line items, keyed by their line id
    public Map<Integer,IncludedSupplyChainTradeLineItem> lineItems(){
        // Collectors.toMap throws IllegalStateException when two line items share a line ID; right
        // after construction the map is empty, since the constructor adds no line items.
        return children().stream()
                .filter( tag -> tag instanceof IncludedSupplyChainTradeLineItem)
                .map(    IncludedSupplyChainTradeLineItem.class::cast        )
                .collect(
                        Collectors.toMap(
                            li -> li.associatedDocumentLineDocument().lineID().value(),
                            li -> li
                        )
                );
    }
}
