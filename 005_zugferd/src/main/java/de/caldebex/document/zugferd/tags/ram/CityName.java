/*
 * Inline ram:CityName element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class CityName extends InlineRam {

  public CityName(String value) {
    super("CityName");
    content(value);
  }

}
