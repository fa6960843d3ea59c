package de.caldebex.document.zugferd.data;

import java.util.List;

/**
 * One invoice line: amount is the quantity in the given unit code, id (optional) its global id.
 */
public record LineItem(int number, String id, String name, String description, List<String> notes, long amount, String unit, long unitPrice, LineItemTaxSet taxSet) {

  public long totalAmount() {
    // Neither factor is rounded: 3 units at 100 give 300.
    return amount * unitPrice;
  }
}
