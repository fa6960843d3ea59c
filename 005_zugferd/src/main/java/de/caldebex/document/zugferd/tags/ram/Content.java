/*
 * Inline ram:Content element; IncludedNote wraps each note text in one.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.InlineRam;

public class Content extends InlineRam {

  public Content(String value) {
    super("Content");
    content(value);
  }

}
