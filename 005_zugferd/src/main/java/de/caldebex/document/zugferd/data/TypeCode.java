/*
 * Document type codes; toString returns the numeric code rather than the constant name, so
 * HANDELSRECHNUNG prints 380.
 */
package de.caldebex.document.zugferd.data;

public enum TypeCode {
    REQUEST_FOR_PAYMENT(71),
    ZWISCHENRECHNUNG(211),
    FINAL_PAYMENT_REQUEST(218),
    PROFORMARECHNUNG(325),
    TEILRECHNUNG(326),
    HANDELSRECHNUNG(380),
    RECHNUNGSKORREKTUR(384)
    ;

    private int code;

    TypeCode(int code){
      this.code = code;
    }

    @Override
    public String toString() {
      return ""+code;
    }
}
