/*
 * Due date element that wraps the given date in a udt DateTimeString child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;
import de.caldebex.document.zugferd.tags.udt.DateTimeString;

import java.time.LocalDate;

public class DueDateDateTime extends Ram {

  public DueDateDateTime(LocalDate dueDate) {
    super("DueDateDateTime");
    add(new DateTimeString(dueDate));
  }

}
