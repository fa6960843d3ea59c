/*
 * Builds the document header element from the document data, adding the document number as a plain
 * ID without scheme attribute, then the type code, then the issue date.
 */
package de.caldebex.document.zugferd.tags.rsm;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Rsm;
import de.caldebex.document.zugferd.tags.ram.ID;
import de.caldebex.document.zugferd.tags.ram.IssueDateTime;
import de.caldebex.document.zugferd.tags.ram.TypeCode;

public class ExchangedDocument extends Rsm {
    public ExchangedDocument(DocumentData docData) {
        super("ExchangedDocument");
        add(new ID(docData.documentNumber()));
        add(new TypeCode(docData.typeCode()));
        add(new IssueDateTime(docData.date()));
    }
}
