/*
 * Seller party element built from an Author. The constructor adds the name, a postal address from
 * the country id and a tax registration from the tax id, in that order. The address child is kept
 * in a field for its accessor.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.Author;
import de.caldebex.document.zugferd.tags.base.Ram;

public class SellerTradeParty extends Ram {

  private final PostalTradeAddress postalTradeAddress;

  public SellerTradeParty(Author author) {
    super("SellerTradeParty");
    add(new Name(author.name()));
    add(postalTradeAddress = new PostalTradeAddress(author.countryId()));
    add(new SpecifiedTaxRegistration(author.taxId()));
  }

  public PostalTradeAddress postalTradeAddress() {
    return postalTradeAddress;
  }
}
