/*
 * Inline element whose name is the given type prefixed with udt:.
 */
package de.caldebex.document.zugferd.tags.base;

import de.caldebex.tools.Inline;

public class Udt extends Inline{

  public Udt(String type) {
    super("udt:"+type);
  }

}
