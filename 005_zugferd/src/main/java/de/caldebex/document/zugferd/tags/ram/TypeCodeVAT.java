/*
 * Inline element named TypeCode whose content is always the fixed text VAT.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class TypeCodeVAT extends InlineRam {
    public TypeCodeVAT() {
        super("TypeCode");
        content("VAT");
    }
}
