/*
 * Shared tax type and rate view; key() yields strings such as S@19.
 */
package de.caldebex.document.zugferd.data;

public interface TaxSet {
  long percent();
  TaxType type();

  default String key(){
    return type()+"@"+percent();
  }
}
