/*
 * Inline ram:GlobalID element that carries the id as its content and a schemeID attribute set to
 * DEFAULT_SCHEME.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;
import de.caldebex.document.zugferd.tags.base.Ram;

public class GlobalID extends InlineRam {

  private static final String DEFAULT_SCHEME = "0160";

  public GlobalID(String id) {
    super("GlobalID");
    attr(Ram.SCHEME,DEFAULT_SCHEME);
    content(id);
  }
}
