/*
 * Inline ram:PostcodeCode element whose text content is the given string.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class PostcodeCode extends InlineRam {

  public PostcodeCode(String value) {
    super("PostcodeCode");
    content(value);
  }

}
