/*
 * Inline ram:InvoiceCurrencyCode element whose content is the Currency's toString, for example
 * EUR.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.Currency;
import de.caldebex.document.zugferd.tags.base.InlineRam;

public class InvoiceCurrencyCode extends InlineRam {

  public InvoiceCurrencyCode(Currency currency) {
    super("InvoiceCurrencyCode");
    content(currency.toString());
  }

}
