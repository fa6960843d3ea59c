/*
 * Builds the document context element, whose only child is the guideline parameter created from
 * the given level string.
 */
package de.caldebex.document.zugferd.tags.rsm;

import de.caldebex.document.zugferd.tags.base.Rsm;
import de.caldebex.document.zugferd.tags.ram.GuidelineSpecifiedDocumentContextParameter;

public class ExchangedDocumentContext extends Rsm {
    public ExchangedDocumentContext(String level) {
        super("ExchangedDocumentContext");
        add(new GuidelineSpecifiedDocumentContextParameter(level));
    }
}
