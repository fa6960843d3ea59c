/*
 * Inline TypeCode element holding the string form of the data-layer TypeCode; that parameter is
 * fully qualified because this class shares its simple name.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class TypeCode extends InlineRam {
    public TypeCode(de.caldebex.document.zugferd.data.TypeCode typeCode) {
        super("TypeCode");
        content(typeCode.toString());
    }
}
