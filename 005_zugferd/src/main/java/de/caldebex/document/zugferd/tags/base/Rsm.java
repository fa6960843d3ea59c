/*
 * Tag whose element name is the given type prefixed with rsm:.
 */
package de.caldebex.document.zugferd.tags.base;

import de.caldebex.tools.Tag;

public class Rsm extends Tag{

  public Rsm(String type) {
    super("rsm:"+type);
  }

}
