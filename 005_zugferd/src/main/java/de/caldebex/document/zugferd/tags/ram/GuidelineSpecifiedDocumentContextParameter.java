/*
 * Document context element that holds the given level string as its single ID child.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.tags.base.Ram;

public class GuidelineSpecifiedDocumentContextParameter extends Ram {

  public GuidelineSpecifiedDocumentContextParameter(String level) {
    super("GuidelineSpecifiedDocumentContextParameter");
    add(new ID(level));
  }

}
