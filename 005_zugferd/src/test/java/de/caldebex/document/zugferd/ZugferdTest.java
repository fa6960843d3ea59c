/*
 * Tests the Factur-X XML profiles and the Zugferd PDF on one fixed invoice. registry() joins the
 * temp folder, WeasyPrint and ZugferdFactory, so the "Zugferd" document can turn an HTML template
 * into a PDF and embed a profile's XML in it. xml() renders a profile and validates it against the
 * schema before any string check; each profile's test checks what it adds over the one below, and
 * the last tests check error texts.
 */
package de.caldebex.document.zugferd;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.DocumentRegistry;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.files.DocumentDirectory;
import de.caldebex.document.processor.weasyprint.WeasyFactory;
import de.caldebex.document.zugferd.data.Author;
import de.caldebex.document.zugferd.data.CountryCode;
import de.caldebex.document.zugferd.data.Currency;
import de.caldebex.document.zugferd.data.Customer;
import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.data.LineItem;
import de.caldebex.document.zugferd.data.LineItemTaxSet;
import de.caldebex.document.zugferd.data.TaxType;
import de.caldebex.document.zugferd.data.TypeCode;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

class ZugferdTest {

	private static final DocumentData DATA = new DocumentData("RE-2026-17", Currency.EUR, TypeCode.HANDELSRECHNUNG,
			LocalDate.of(2026, 12, 1),
			new Author("Muster & Söhne GmbH", CountryCode.DE, "10115", "Berlin", "Hauptstraße 1", "DE123456789"),
			new Customer("Client SA", CountryCode.FR, "75001", "Rue de Rivoli 2", "Paris"),
			List.of("Thank you"), LocalDate.of(2026, 11, 28), LocalDate.of(2026, 12, 31), "30 days net",
			List.of(
					new LineItem(1, "4012345000016", "Widget", "A blue widget", List.of("fragile"), 3, "H87", 100, new LineItemTaxSet(19, TaxType.S)),
					new LineItem(2, null, "Service", "", null, 2, "HUR", 100, new LineItemTaxSet(19, TaxType.S)),
					new LineItem(3, null, "Book", "Paperback", null, 1, "H87", 100, new LineItemTaxSet(7, TaxType.S))));

	@TempDir
	Path folder;

	private DocumentRegistry registry() {
		// A new registry per call; the Zugferd document looks up its template and profile
		// documents by id in it, so the folder and both factories must be present.
		return new DocumentRegistry().add(new DocumentDirectory(folder.toFile()), new WeasyFactory(), new ZugferdFactory());
	}

	private static RenderResult render(DocumentRegistry registry, String id, Map<String, Object> params) {
		// Ids must match exactly; orElseThrow fails the test if none does.
		return registry.documents().filter(doc -> doc.id().equals(id)).findAny().orElseThrow().render(params);
	}

	/** Renders the profile's XML and checks it against the CII D16B schema that Mustang brings. */
	private String xml(String profile) throws IOException, SAXException {
		var xml = assertInstanceOf(Content.class, render(registry(), "Factur-X@" + profile, Map.of("data", DATA))).toString();
		var schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(getClass().getResource("/external/schemas/d16b/data/standard/CrossIndustryInvoice_100pD16B.xsd"));
		// validate throws a SAXException on the first violation, so elements out of schema order
		// fail here before any string check.
		schema.newValidator().validate(new StreamSource(new StringReader(xml)));
		return xml;
	}

	@Test
	void minimumHasTheHeaderAndTheTotals() throws Exception {
		var xml = xml("Minimum");
		assertTrue(xml.contains("<ram:ID>urn:factur-x.eu:1p0:minimum</ram:ID>"), xml);
		// Header order is the invoice number, type code 380 for HANDELSRECHNUNG, then the issue
		// date in format 102.
		assertTrue(xml.contains("<ram:ID>RE-2026-17</ram:ID><ram:TypeCode>380</ram:TypeCode>"
				+ "<ram:IssueDateTime><udt:DateTimeString format=\"102\">20261201</udt:DateTimeString></ram:IssueDateTime>"), xml);
		// The "&" in the seller's name is escaped.
		assertTrue(xml.contains("<ram:Name>Muster &amp; Söhne GmbH</ram:Name>"), xml);
		// Totals from the data: a 600 basis plus 102 tax gives 702, which is also the due amount.
		assertTrue(xml.contains("<ram:TaxBasisTotalAmount>600</ram:TaxBasisTotalAmount><ram:TaxTotalAmount currencyID=\"EUR\">102</ram:TaxTotalAmount>"
				+ "<ram:GrandTotalAmount>702</ram:GrandTotalAmount><ram:DuePayableAmount>702</ram:DuePayableAmount>"), xml);
		// MINIMUM has no notes, tax groups or line items.
		assertFalse(xml.contains("IncludedNote") || xml.contains("ApplicableTradeTax") || xml.contains("LineItem"), xml);
	}

	@Test
	void basicWLAddsNotesAddressesDeliveryTaxGroupsAndPaymentTerms() throws Exception {
		var xml = xml("BasicWL");
		assertTrue(xml.contains("<ram:IncludedNote><ram:Content>Thank you</ram:Content></ram:IncludedNote>"), xml);
		assertTrue(xml.contains("<ram:PostalTradeAddress><ram:PostcodeCode>10115</ram:PostcodeCode><ram:LineOne>Hauptstraße 1</ram:LineOne>"
				+ "<ram:CityName>Berlin</ram:CityName><ram:CountryID>DE</ram:CountryID></ram:PostalTradeAddress>"), xml);
		assertTrue(xml.contains("<ram:BuyerTradeParty><ram:Name>Client SA</ram:Name><ram:PostalTradeAddress><ram:PostcodeCode>75001</ram:PostcodeCode>"
				+ "<ram:LineOne>Rue de Rivoli 2</ram:LineOne><ram:CityName>Paris</ram:CityName><ram:CountryID>FR</ram:CountryID>"), xml);
		assertTrue(xml.contains("<ram:OccurrenceDateTime><udt:DateTimeString format=\"102\">20261128</udt:DateTimeString>"), xml);
		// Lines with the same type and percent share one group: the two 19 percent lines give
		// basis 300 + 200 = 500 and tax 95, and the 7 percent line alone gives basis 100 and tax
		// 7.
		assertTrue(xml.contains("<ram:ApplicableTradeTax><ram:CalculatedAmount>95</ram:CalculatedAmount><ram:TypeCode>VAT</ram:TypeCode>"
				+ "<ram:BasisAmount>500</ram:BasisAmount><ram:CategoryCode>S</ram:CategoryCode><ram:RateApplicablePercent>19</ram:RateApplicablePercent>"), xml);
		assertTrue(xml.contains("<ram:CalculatedAmount>7</ram:CalculatedAmount><ram:TypeCode>VAT</ram:TypeCode><ram:BasisAmount>100</ram:BasisAmount>"), xml);
		assertTrue(xml.contains("<ram:SpecifiedTradePaymentTerms><ram:Description>30 days net</ram:Description>"
				+ "<ram:DueDateDateTime><udt:DateTimeString format=\"102\">20261231</udt:DateTimeString>"), xml);
		assertTrue(xml.contains("<ram:LineTotalAmount>600</ram:LineTotalAmount><ram:ChargeTotalAmount>0</ram:ChargeTotalAmount>"
				+ "<ram:TaxBasisTotalAmount>600</ram:TaxBasisTotalAmount>"), xml);
		assertFalse(xml.contains("LineItem"), xml);
	}

	@Test
	void basicAddsTheLineItemsAndEN16931TheirDescriptions() throws Exception {
		var basic = xml("Basic");
		assertTrue(basic.contains("<ram:IncludedSupplyChainTradeLineItem><ram:AssociatedDocumentLineDocument><ram:LineID>1</ram:LineID>"
				+ "<ram:IncludedNote><ram:Content>fragile</ram:Content></ram:IncludedNote></ram:AssociatedDocumentLineDocument>"
				+ "<ram:SpecifiedTradeProduct><ram:GlobalID schemeID=\"0160\">4012345000016</ram:GlobalID><ram:Name>Widget</ram:Name></ram:SpecifiedTradeProduct>"
				+ "<ram:SpecifiedLineTradeAgreement><ram:NetPriceProductTradePrice><ram:ChargeAmount>100</ram:ChargeAmount></ram:NetPriceProductTradePrice></ram:SpecifiedLineTradeAgreement>"
				+ "<ram:SpecifiedLineTradeDelivery><ram:BilledQuantity unitCode=\"H87\">3</ram:BilledQuantity></ram:SpecifiedLineTradeDelivery>"
				+ "<ram:SpecifiedLineTradeSettlement><ram:ApplicableTradeTax><ram:TypeCode>VAT</ram:TypeCode><ram:CategoryCode>S</ram:CategoryCode>"
				+ "<ram:RateApplicablePercent>19</ram:RateApplicablePercent></ram:ApplicableTradeTax>"
				+ "<ram:SpecifiedTradeSettlementLineMonetarySummation><ram:LineTotalAmount>300</ram:LineTotalAmount>"), basic);
		// Splitting on the opening tag yields one part more than there are matches, so three lines
		// give three items.
		assertEquals(3, basic.split("<ram:IncludedSupplyChainTradeLineItem>").length - 1);
		assertFalse(basic.contains("<ram:Description>A blue widget"), basic);

		var en16931 = xml("EN16931");
		assertTrue(en16931.contains("<ram:ID>urn:cen.eu:en16931:2017</ram:ID>"), en16931);
		assertTrue(en16931.contains("<ram:Name>Widget</ram:Name><ram:Description>A blue widget</ram:Description>"), en16931);
		// The service's empty description writes no Description element.
		assertTrue(en16931.contains("<ram:Name>Service</ram:Name></ram:SpecifiedTradeProduct>"), en16931);
		assertTrue(en16931.contains("<ram:Name>Book</ram:Name><ram:Description>Paperback</ram:Description>"), en16931);
	}

	@Test
	void missingDataIsARenderError() {
		// Without a DocumentData under "data" the result is a RenderError naming the key.
		assertEquals("Data is missing content for key data", render(registry(), "Factur-X@Minimum", Map.of()).toString());
	}

	private static Map<String, Object> params(String profile) {
		// Mutable maps let a test remove or replace single keys; "xml" holds profile and data,
		// "pdf" the template id and its data, and "producer" the producer name.
		var params = new HashMap<String, Object>();
		params.put("xml", new HashMap<>(Map.of("profile", profile, "data", DATA)));
		params.put("pdf", new HashMap<>(Map.of("template", "invoice.html.pdf", "data", new HashMap<>())));
		params.put("producer", "Invoicing");
		return params;
	}

	@Test
	void zugferdEmbedsTheProfilesXmlInThePdfA3() throws IOException {
		Files.writeString(folder.resolve("invoice.html"), "<html><body><h1>Invoice RE-2026-17</h1></body></html>");
		var registry = registry();
		var pdf = assertInstanceOf(Content.class, render(registry, "Zugferd", params("EN16931")), "no PDF");
		var xml = ((Content) render(registry, "Factur-X@EN16931", Map.of("data", DATA))).bytes();
		try (var doc = Loader.loadPDF(pdf.bytes())) {
			// Title and author come from the invoice number and the seller's name.
			assertEquals("RE-2026-17", doc.getDocumentInformation().getTitle());
			assertEquals("Muster & Söhne GmbH", doc.getDocumentInformation().getAuthor());
			var embedded = doc.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().get("factur-x.xml");
			// The embedded "factur-x.xml" equals, byte for byte, the EN16931 XML rendered on its
			// own.
			assertArrayEquals(xml, embedded.getEmbeddedFile().toByteArray());
			var xmp = new String(doc.getDocumentCatalog().getMetadata().toByteArray(), UTF_8);
			assertTrue(xmp.matches("(?s).*pdfaid:part(>|=\")3.*"), xmp);
		}
	}

	@Test
	void aTemplateThatIsNoPdfA3IsARenderError() throws IOException {
		try (var plain = new PDDocument()) {
			// A PDF saved by PDFBox without PDF/A-3 metadata is refused with the RenderError text
			// checked below.
			plain.addPage(new PDPage());
			plain.save(folder.resolve("plain.pdf").toFile());
		}
		var params = params("EN16931");
		params.put("pdf", Map.of("template", "plain.pdf"));
		assertEquals("PDF-A version not supported", render(registry(), "Zugferd", params).toString());
	}

	@Test
	void zugferdNamesEachMissingKeyAndAnUnknownProfile() {
		var registry = registry();
		for (var key : List.of("xml", "pdf", "producer", "xml.profile", "xml.data", "pdf.template")) {
			var params = params("EN16931");
			// A dotted key names an entry inside the "xml" or "pdf" map: "xml.profile" removes
			// "profile" from the xml map, and the error repeats the full dotted key.
			var path = key.split("\\.");
			(path.length == 1 ? params : (Map<?, ?>) params.get(path[0])).remove(path[path.length - 1]);
			var error = assertInstanceOf(RenderError.class, render(registry, "Zugferd", params));
			assertEquals("Data is missing content for key " + key, error.toString());
		}
		// The profile becomes the id "Factur-X@Extended", for which the registry has no document.
		var error = render(registry, "Zugferd", params("Extended"));
		assertEquals("Registry does not contain document \"Factur-X@Extended\"", error.toString());
	}
}
