/*
 * Wraps a tax identifier in an ID child whose scheme attribute is set to "VA".
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class SpecifiedTaxRegistration extends Ram {
    public SpecifiedTaxRegistration(String taxId) {
        super("SpecifiedTaxRegistration");
        add(new ID(taxId).attr(SCHEME, "VA"));
    }
}
