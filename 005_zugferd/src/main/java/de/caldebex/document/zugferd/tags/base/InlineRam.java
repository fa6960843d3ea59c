/*
 * Prefixes the given element name with ram: before passing it to Inline.
 */
package de.caldebex.document.zugferd.tags.base;

import de.caldebex.tools.Inline;

public class InlineRam extends Inline {

  public InlineRam(String type) {
    super("ram:"+type);
  }

}
