/*
 * Inline ram:ChargeTotalAmount element whose content is the given long value.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class ChargeTotalAmount extends InlineRam {

  public ChargeTotalAmount(long value) {
    super("ChargeTotalAmount");
    content(value);
  }

}
