/*
 * Issue date element that wraps the given date in a udt DateTimeString child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;
import de.caldebex.document.zugferd.tags.udt.DateTimeString;

import java.time.LocalDate;

public class IssueDateTime  extends Ram {

  public IssueDateTime(LocalDate date) {
    super("IssueDateTime");
    add(new DateTimeString(date));
  }
}
