/*
 * Tag with a ram: prefix; SCHEME names the schemeID attribute.
 */
package de.caldebex.document.zugferd.tags.base;

import de.caldebex.tools.Tag;

public class Ram extends Tag {
  public static final String SCHEME = "schemeID";

  public Ram(String type) {
    super("ram:"+type);
  }

}
