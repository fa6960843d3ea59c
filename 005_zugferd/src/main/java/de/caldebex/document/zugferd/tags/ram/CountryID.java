/*
 * Inline ram:CountryID element whose content is the CountryCode constant name, such as DE.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.CountryCode;
import de.caldebex.document.zugferd.tags.base.InlineRam;

public class CountryID extends InlineRam {

  public CountryID(CountryCode code) {
    super("CountryID");
    content(code.name());
  }
}
