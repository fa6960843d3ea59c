/*
 * Wraps a line's total amount, passed as a long, in a single LineTotalAmount child of the line
 * summation element.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedTradeSettlementLineMonetarySummation extends Ram {
    public SpecifiedTradeSettlementLineMonetarySummation(long lineTotalAmount) {
        super("SpecifiedTradeSettlementLineMonetarySummation");
        add(new LineTotalAmount(lineTotalAmount));
    }
}
