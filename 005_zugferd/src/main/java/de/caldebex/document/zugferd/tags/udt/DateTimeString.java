/*
 * Writes a date as a udt DateTimeString element whose format attribute "102" marks the content as
 * year, month and day digits without separators.
 */
package de.caldebex.document.zugferd.tags.udt;

import de.caldebex.document.zugferd.tags.base.Udt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Date in format 102, for example 2024-03-01 gives "20240301".
 */
public class DateTimeString extends Udt {
  private static final DateTimeFormatter FORMAT_102 = DateTimeFormatter.ofPattern("yyyyMMdd");

  public DateTimeString(LocalDate date) {
    super("DateTimeString");
    attr("format", "102");
    content(date.format(FORMAT_102));
  }
}
