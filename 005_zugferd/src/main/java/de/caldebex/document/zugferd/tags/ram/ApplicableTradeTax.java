/*
 * Tax breakdown element for one tax set. Amounts are added only for a CombinedTaxSet, so a plain
 * line item set yields just the type code, category and rate.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.CombinedTaxSet;
import de.caldebex.document.zugferd.data.TaxSet;
import de.caldebex.document.zugferd.tags.base.Ram;

public class ApplicableTradeTax extends Ram {

  public ApplicableTradeTax(TaxSet taxSet) {
    super("ApplicableTradeTax");
    // Two separate instanceof checks place the calculated amount before TypeCodeVAT and the basis
    // amount after it.
    if (taxSet instanceof CombinedTaxSet combined) add(new CalculatedAmount(combined.calculatedAmount()));
    add(new TypeCodeVAT());
    if (taxSet instanceof CombinedTaxSet combined) add(new BasisAmount(combined.basisAmount()));
    add(new CategoryCode(taxSet.type()));
    add(new RateApplicablePercent(taxSet.percent()));
  }

}
