/*
 * Supported invoice currencies; InvoiceCurrencyCode writes each constant's default toString, its
 * name.
 */
package de.caldebex.document.zugferd.data;

public enum Currency {
  EUR,
  USD
}
