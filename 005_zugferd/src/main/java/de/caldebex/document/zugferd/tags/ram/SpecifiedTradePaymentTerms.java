/*
 * Builds the payment terms element from the document data, adding the description and the due date
 * only when each is non-null, so with both null it has no children.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedTradePaymentTerms extends Ram {
    public SpecifiedTradePaymentTerms(DocumentData docData) {
        super("SpecifiedTradePaymentTerms");
        var paymentTerms = docData.paymentTerms();
        if (paymentTerms != null) add(new Description(paymentTerms));
        var dueDate = docData.dueDate();
        if (dueDate != null) add(new DueDateDateTime(dueDate));
    }
}
