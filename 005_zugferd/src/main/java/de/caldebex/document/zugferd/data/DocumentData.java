/*
 * Holds one invoice's header fields, parties, dates, notes and line items, and derives monetary
 * totals from the line items. taxSets groups line items by tax type and rate into CombinedTaxSet
 * entries. The basis and tax totals sum over those groups, and the grand total and due amount are
 * built on them.
 */
package de.caldebex.document.zugferd.data;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

public record DocumentData(String documentNumber, Currency currency, TypeCode typeCode, LocalDate date, Author author, Customer customer, List<String> notes, LocalDate deliveryDate, LocalDate dueDate, String paymentTerms, List<LineItem> lineItems) {

  public long taxBasisTotalAmount(){
    var amount = 0l;
    for (var taxSet : taxSets()) amount += taxSet.basisAmount();
    return amount;
  }

  public long taxTotalAmount(){
    var amount = 0l;
    for (var taxSet : taxSets()) amount += taxSet.calculatedAmount();
    return amount;
  }

  public long grandTotalAmount(){
    return taxBasisTotalAmount() + taxTotalAmount();
  }

  public long duePayableAmount(){
    return grandTotalAmount();
  }

  public long chargeTotalAmount(){
    return 0;
  }

  /**
   * Items keyed S@19, Z@0 and S@19 give two groups; each item's totalAmount is added to its group.
   * HashMap iteration makes the group order unspecified.
   */
  public List<CombinedTaxSet> taxSets(){
    var map = new HashMap<String,CombinedTaxSet>();
    for (var lineItem : lineItems()){
      var lineTaxSet = lineItem.taxSet();
      final var combined = map.computeIfAbsent(lineTaxSet.key(), k -> new CombinedTaxSet(0,lineTaxSet.percent(),lineTaxSet.type()));
      combined.add(lineItem.totalAmount());
    }
    return List.copyOf(map.values());
  }
}
