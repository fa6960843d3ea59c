/*
 * Supported country codes; CountryID writes the constant name into the document.
 */
package de.caldebex.document.zugferd.data;

public enum CountryCode {
  DE,
  FR
}
