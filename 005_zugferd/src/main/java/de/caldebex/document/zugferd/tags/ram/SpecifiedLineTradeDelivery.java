/*
 * Builds the per-line delivery element, whose only child is the billed quantity taken from the
 * line item's amount and unit.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedLineTradeDelivery extends Ram {
    public SpecifiedLineTradeDelivery(LineItem lineItem) {
        super("SpecifiedLineTradeDelivery");
        add(new BilledQuantity(lineItem.amount(), lineItem.unit()));
    }
}
