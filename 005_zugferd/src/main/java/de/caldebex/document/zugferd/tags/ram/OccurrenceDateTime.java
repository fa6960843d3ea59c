/*
 * Occurrence date element that wraps the date in a udt DateTimeString child; delivery events use
 * it.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;
import de.caldebex.document.zugferd.tags.udt.DateTimeString;

import java.time.LocalDate;

public class OccurrenceDateTime extends Ram {

  public OccurrenceDateTime(LocalDate date) {
    super("OccurrenceDateTime");
    add(new DateTimeString(date));
  }

}
