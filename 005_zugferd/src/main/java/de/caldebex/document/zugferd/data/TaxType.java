package de.caldebex.document.zugferd.data;

/**
 * VAT category codes; CategoryCode writes the constant name unchanged.
 */
public enum TaxType {
  /** standard rate */
  S,
  /** Zero rated goods */
  Z,
  /** EU goods with VAT exemption */
  K,
  /** VAT reverse charge */
  AE,
  /** VAT Exempt without other indication */
  E,
  /** Free export item, tax not due */
  G,
  /** not subject to taxation */
  O,
  /** IGIC tax for the Canary Islands */
  L,
  /** IPSI tax for Ceuta and Melilla */
  M
}
