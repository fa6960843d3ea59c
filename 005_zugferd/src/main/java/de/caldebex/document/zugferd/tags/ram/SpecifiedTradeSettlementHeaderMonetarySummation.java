/*
 * Builds the document-level totals element with four amount children in fixed order: tax basis
 * total, tax total, grand total and due payable amount. Only the tax total also receives the
 * document's currency.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedTradeSettlementHeaderMonetarySummation extends Ram {
    public SpecifiedTradeSettlementHeaderMonetarySummation(DocumentData docData) {
        super("SpecifiedTradeSettlementHeaderMonetarySummation");
        add(new TaxBasisTotalAmount  (docData.taxBasisTotalAmount()));
        add(new TaxTotalAmount       (docData.taxTotalAmount()     ,docData.currency()));
        add(new GrandTotalAmount     (docData.grandTotalAmount()   ));
        add(new DuePayableAmount     (docData.duePayableAmount()   ));
    }
}
