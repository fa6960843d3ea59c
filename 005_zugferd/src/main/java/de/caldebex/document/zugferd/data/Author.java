/*
 * Immutable seller data: name, country, postal address parts and tax identifier.
 */
package de.caldebex.document.zugferd.data;

public record Author (String name, CountryCode countryId, String postCode, String city, String streetAddress, String taxId) {}
