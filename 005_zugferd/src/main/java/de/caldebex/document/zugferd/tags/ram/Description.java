/*
 * Inline ram:Description element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class Description extends InlineRam {

  public Description(String value) {
    super("Description");
    content(value);
  }

}
