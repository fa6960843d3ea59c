/*
 * Immutable buyer data: name, country and postal address parts.
 */
package de.caldebex.document.zugferd.data;

public record Customer(String name, CountryCode countryId, String postCode, String streetAddress, String city) {

}
