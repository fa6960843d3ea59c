/*
 * Inline ram:Name element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class Name extends InlineRam {

  public Name(String value) {
    super("Name");
    content(value);
  }

}
