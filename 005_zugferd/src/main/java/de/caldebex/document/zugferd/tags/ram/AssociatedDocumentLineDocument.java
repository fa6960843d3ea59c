/*
 * Line document element. The constructor adds the line number as a LineID, then one IncludedNote
 * per note; a null note list adds no notes. The LineID child is kept for its accessor.
 */
package de.caldebex.document.zugferd.tags.ram;

import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.tags.base.Ram;

public class AssociatedDocumentLineDocument extends Ram {

  private final LineID lineId;

  public AssociatedDocumentLineDocument(LineItem lineItem) {
    super("AssociatedDocumentLineDocument");
    add(lineId = new LineID(lineItem.number()));
    var notes = lineItem.notes();
    if (notes != null) for (var note : notes) add(new IncludedNote(note));
  }

  public LineID lineID() {
    return lineId;
  }
}
