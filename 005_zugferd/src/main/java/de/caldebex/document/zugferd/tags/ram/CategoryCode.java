/*
 * Tax category element whose content is the TaxType constant name, for example S or AE.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.TaxType;
import de.caldebex.document.zugferd.tags.base.InlineRam;

public class CategoryCode extends InlineRam {

  public CategoryCode(TaxType type) {
    super("CategoryCode");
    content(type.name());
  }

}
