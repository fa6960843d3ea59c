/*
 * Builds a PDF invoice with embedded XML. render checks the input map, has one registry document
 * render the Factur-X XML for the requested profile and another render the named PDF template,
 * then joins the two. Joining loads the PDF, reads its PDF/A part from the XMP metadata, and
 * passes the document to an A3Exporter along with author, title, creator, producer and profile.
 * Only part 3 passes that check. Missing keys, unknown registry entries, non-Content sub-render
 * results, and I/O or runtime errors while joining come back as a RenderResult rather than being
 * thrown.
 */
package de.caldebex.document.zugferd;

import static java.lang.System.Logger.Level.ERROR;

import de.caldebex.document.api.BytesContent;
import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentRegistry;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.mustang.A3Exporter;
import de.caldebex.document.processor.FileProcessor;
import de.caldebex.document.processor.weasyprint.WeasyDoc;
import de.caldebex.document.zugferd.data.DocumentData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.xml.DomXmpParser;
import org.apache.xmpbox.xml.XmpParsingException;

public class Zugferd implements Document {
	private static final System.Logger LOG = System.getLogger(Zugferd.class.getSimpleName());
	
	private final DocumentRegistry registry;

	public Zugferd(DocumentRegistry registry) {
		this.registry = registry;
	}

	private byte[] combine(Content pdf, Content xml, String profile, String creator, String producer, DocumentData docData) throws IOException {
		// The loaded PDDocument is closed when the block ends, after export has produced its
		// bytes.
		try (var doc = Loader.loadPDF(pdf.bytes())) {
			return getExporter(doc)
					.setAuthor(docData.author().name())
					.setTitle(docData.documentNumber())
					.setProducer(producer)
					.setCreator(creator)
					.setProfile(profile)
					.setXML(xml.bytes())
					.export();
		}
	}

	public String description() {return "Zugferd-PDF mit eingebettetem XML";}

	@Override
	public String id() {return "Zugferd";}

	private A3Exporter getExporter(PDDocument doc) throws IOException {
		// A PDF with part 3 gets an exporter. Part 1 fails with "not implemented". Part 2 and the
		// fallback value 0 both fail with "PDF-A version not supported".
		return switch(getPDFAVersion(doc)) {
			case 1 -> throw fail();
			case 3 -> new A3Exporter(doc);
			default -> throw new IllegalArgumentException("PDF-A version not supported");
		};
	}
	
	private int getPDFAVersion(final PDDocument document) throws IOException {
		final PDDocumentCatalog catalog = document.getDocumentCatalog();
		final PDMetadata meta = catalog.getMetadata();
		
		// Returns 0 when the PDF has no metadata stream, when that stream has no PDF/A
		// identification schema, or when the XMP cannot be parsed; the parse error is only logged.
		if (meta != null) {
			try (final InputStream xmp = meta.createInputStream()) {
				final DomXmpParser xmpParser = new DomXmpParser();
				final XMPMetadata xmpMeta = xmpParser.parse(xmp);
				final PDFAIdentificationSchema pdfaSchema = xmpMeta.getPDFAIdentificationSchema();
				if (pdfaSchema == null) {
					return 0;
				}
				return pdfaSchema.getPart();
			} catch (final XmpParsingException e) {
				LOG.log(ERROR,"XmpParsingException",e);
			}
		}
		return 0;
	}
	
	public String mimeType() {return "application/pdf";}

	@Override
	public String name() {return "zugferd.pdf";}
	
	private static RuntimeException fail() {return new RuntimeException("not implemented");}

	@Override
	public RenderResult render(Map<String,Object> data) {
		// Each check returns an error that names the first missing or wrongly typed key, such as
		// "xml.profile" when the profile is not a String.
		if (!(data.get("xml") instanceof Map<?,?> xmlConfig)) return RenderError.of("Data is missing content for key {0}",      "xml");
		if (!(data.get("pdf") instanceof Map<?,?> pdfConfig)) return RenderError.of("Data is missing content for key {0}",      "pdf");
		if (!(data.get("producer") instanceof String producer)) return RenderError.of("Data is missing content for key {0}",   "producer");
		if (!(xmlConfig.get("profile")  instanceof String profile)) return RenderError.of("Data is missing content for key {0}","xml.profile");
		if (!(xmlConfig.get("data")     instanceof DocumentData docData)) return RenderError.of("Data is missing content for key {0}","xml.data");
		if (!(pdfConfig.get("template") instanceof String templateName)) return RenderError.of("Data is missing content for key {0}","pdf.template");
		
		// A copy, so the caller's map is neither changed nor needs to be mutable.
		var pdfData = pdfConfig.get("data") instanceof Map map ? new HashMap(map) : null;
		
		// The profile selects the XML document by id; for example, "EN16931" looks for
		// "Factur-X@EN16931", the id of the EN16931 class.
		var xmlId = "Factur-X@"+profile;

		// findAny means that if several registry documents share the id, any one of them may be
		// used.
		var xmlDoc = registry.documents().filter(doc -> doc.id().equals(xmlId)).findAny();
		if (xmlDoc.isEmpty()) return RenderError.of("Registry does not contain document \"{0}\"",xmlId);
		
		var pdfDoc = registry.documents().filter(doc -> doc.name().equals(templateName)).findAny();
		if (pdfDoc.isEmpty()) return RenderError.of("Registry does not contain document \"{0}\"",templateName);
		// The PDF/A-3b option is added only for WeasyPrint-backed templates, and only when
		// pdf.data was given as a map.
		if (pdfDoc.get() instanceof WeasyDoc && pdfData != null) pdfData.put("additional_args",List.of("--pdf-variant","pdf/a-3b"));
		
		var xml = xmlDoc.get().render(Map.of("data",docData));
		// A non-Content result is returned unchanged, so the PDF is never rendered when the XML
		// fails.
		if (!(xml instanceof Content))  return xml;
		
		var pdf = pdfDoc.get().render(pdfData);
		if (!(pdf instanceof Content)) return pdf; 
		
		try {
			// Uses the processor's software name as creator when the template is a FileProcessor,
			// and a fixed text otherwise.
			var creator = pdfDoc.get() instanceof FileProcessor fp ? fp.software() : "Sample Document Service";
			return new BytesContent(combine((Content)pdf,(Content)xml, profile, creator, producer, docData), mimeType());
		} catch (IOException | RuntimeException e) {
			return RenderError.of(e.getMessage());
		}
		
	}

}
