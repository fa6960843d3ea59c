/*
 * Builds the per-line settlement element from a line item: first the applicable tax from its tax
 * set, then the summation holding its total amount.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedLineTradeSettlement extends Ram {
    public SpecifiedLineTradeSettlement(LineItem lineItem) {
        super("SpecifiedLineTradeSettlement");
        add(new ApplicableTradeTax(lineItem.taxSet()));
        add(new SpecifiedTradeSettlementLineMonetarySummation(lineItem.totalAmount()));
    }
}
