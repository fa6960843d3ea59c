/*
 * Address element whose constructor adds just a CountryID child built from the code.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.CountryCode;
import de.caldebex.document.zugferd.tags.base.Ram;

public class PostalTradeAddress extends Ram {

  public PostalTradeAddress(CountryCode code) {
    super("PostalTradeAddress");
    add(new CountryID(code));
  }
}
