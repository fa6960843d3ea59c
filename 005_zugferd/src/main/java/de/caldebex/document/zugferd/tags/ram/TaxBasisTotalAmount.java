/*
 * Inline element whose text content is the given long tax basis total.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class TaxBasisTotalAmount extends InlineRam {
    public TaxBasisTotalAmount(long amount) {
        super("TaxBasisTotalAmount");
        content(amount);
    }
}
