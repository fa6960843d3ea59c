/*
 * Builds a line item's product element: a GlobalID child only when Optionals.isSet accepts the
 * item's id, then the name in every case.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;
import de.caldebex.tools.Optionals;

public class SpecifiedTradeProduct extends Ram {
    public SpecifiedTradeProduct(LineItem lineItem) {
        super("SpecifiedTradeProduct");
        if (Optionals.isSet(lineItem.id())) {
            add(new GlobalID(lineItem.id()));
        }
        add(new Name(lineItem.name()));
    }
}
