/*
 * Delivery event element holding the given delivery date as its OccurrenceDateTime child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

import java.time.LocalDate;

public class ActualDeliverySupplyChainEvent extends Ram {

  public ActualDeliverySupplyChainEvent(LocalDate deliveryDate) {
    super("ActualDeliverySupplyChainEvent");
    add(new OccurrenceDateTime(deliveryDate));
  }
}
