package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.Currency;
import de.caldebex.document.zugferd.tags.base.InlineRam;

/**
 * The tax total, written unchanged, with its currency as attribute.
 */
public class TaxTotalAmount extends InlineRam {
  public TaxTotalAmount(long amount, Currency currency) {
    super("TaxTotalAmount");
    // The currency's enum name becomes the attribute, for example EUR.
    attr("currencyID", currency.name());
    content(amount);
  }
}
