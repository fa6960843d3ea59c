/*
 * Builds the root of a Factur-X invoice from a profile level and the invoice data: the constructor
 * adds context, header and transaction as children and keeps the last two, so a profile can reach
 * them through the getters and add parts after construction, as Basic does with line items.
 */
package de.caldebex.document.zugferd.tags.rsm;

import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.base.Rsm;

/**
 * Root element declaring the rsm, ram and udt namespaces; context, header and transaction follow in
 * that order.
 */
public class CrossIndustryInvoice extends Rsm {
    private final ExchangedDocument exchangedDocument;
    private final SupplyChainTradeTransaction supplyChainTradeTransaction;

    public CrossIndustryInvoice(String level, DocumentData docData) {
        super("CrossIndustryInvoice");
        // These prefixes are the ones the child tags write, such as "ram:ID".
        attr("xmlns:rsm", "urn:un:unece:uncefact:data:standard:CrossIndustryInvoice:100");
        attr("xmlns:ram", "urn:un:unece:uncefact:data:standard:ReusableAggregateBusinessInformationEntity:100");
        attr("xmlns:udt", "urn:un:unece:uncefact:data:standard:UnqualifiedDataType:100");
        add(new ExchangedDocumentContext(level));
        add(exchangedDocument = new ExchangedDocument(docData));
        add(supplyChainTradeTransaction = new SupplyChainTradeTransaction(docData));
    }

    public ExchangedDocument exchangedDocument() {
        return exchangedDocument;
    }

    public SupplyChainTradeTransaction supplyChainTradeTransaction() {
        return supplyChainTradeTransaction;
    }
}
