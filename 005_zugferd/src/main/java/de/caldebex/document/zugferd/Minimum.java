package de.caldebex.document.zugferd;

import de.caldebex.document.api.Document;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.api.StringContent;
import de.caldebex.document.zugferd.data.DocumentData;
import de.caldebex.document.zugferd.tags.rsm.CrossIndustryInvoice;

import java.util.Map;

/**
 * Factur-X MINIMUM profile: the invoice header and totals as CrossIndustryInvoice XML. Richer
 * profiles extend intercept() to add their parts.
 */
public class Minimum implements Document {
	private static final String MINIMUM = "urn:factur-x.eu:1p0:minimum";

	public String description() {return "Factur-X XML, profile " + level();}

	@Override
	public String id() {return "Factur-X@Minimum";}

	/**
	 * Subclasses override this to name their profile; it goes into the invoice and into
	 * description().
	 */
	protected String level() {
		return MINIMUM;
	}

	/**
	 * Called with the invoice built for level(); the Minimum profile adds nothing to it.
	 */
	public void intercept(CrossIndustryInvoice document, DocumentData docData) {
	}

	public String mimeType() {return "application/xml";}

	@Override
	public RenderResult render(Map<String,Object> data) {
		// A missing key and a value of another type both give the same error naming the key.
		if (!(data.get("data") instanceof DocumentData docData)) return RenderError.of("Data is missing content for key {0}", "data");
		var document = new CrossIndustryInvoice(level(), docData);
		// Subclasses add their parts here, before the invoice is turned into text.
		intercept(document, docData);
		// The declaration matches StringContent, which encodes its text as UTF-8.
		return new StringContent("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + document, mimeType());
	}
}
