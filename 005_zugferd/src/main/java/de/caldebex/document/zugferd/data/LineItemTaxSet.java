/*
 * Tax type and whole-number percent attached to a single line item.
 */
package de.caldebex.document.zugferd.data;

public record LineItemTaxSet(long percent, TaxType type) implements TaxSet {

}
