package de.caldebex.document.mustang;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.mustangproject.ZUGFeRD.ZUGFeRDExporterFromA3;

/**
 * Embeds a Factur-X XML into a PDF/A-3 with Mustang's ZUGFeRDExporterFromA3, which writes the
 * document information and XMP metadata anew.
 */
public class A3Exporter {

	/**
	 * The exporter writes title and author only from these fields of its own, which it has no
	 * setters for.
	 */
	private static class Exporter extends ZUGFeRDExporterFromA3 {
		Exporter(String title, String author) {
			// These are the superclass's own fields; the exporter takes title and author only from
			// them.
			this.title = title;
			this.author = author;
		}
	}

	private final PDDocument doc;
	/**
	 * Values never set stay null and are passed to the exporter as null.
	 */
	private String author, title, producer, creator, profile;
	private byte[] xml;

	public A3Exporter(PDDocument doc) {
		this.doc = doc;
	}

	public A3Exporter setAuthor(String author) {
		this.author = author;
		return this;
	}

	public A3Exporter setTitle(String title) {
		this.title = title;
		return this;
	}

	public A3Exporter setProducer(String producer) {
		this.producer = producer;
		return this;
	}

	public A3Exporter setCreator(String creator) {
		this.creator = creator;
		return this;
	}

	/**
	 * @param profile the Factur-X profile's name, e.g. "EN16931"; case does not matter
	 */
	public A3Exporter setProfile(String profile) {
		this.profile = profile;
		return this;
	}

	public A3Exporter setXML(byte[] xml) {
		this.xml = xml;
		return this;
	}

	/**
	 * @return the PDF/A-3 with the XML embedded
	 */
	public byte[] export() throws IOException {
		var pdf = new ByteArrayOutputStream();
		// doc is saved to bytes because the exporter loads the PDF from bytes; edits made to doc
		// before export() are in the result.
		doc.save(pdf);
		// Title and author go in through the constructor, the other values through the exporter's
		// setters.
		var exporter = new Exporter(title, author).load(pdf.toByteArray())
				.setProducer(producer)
				.setCreator(creator)
				.setProfile(profile)
				.setXML(xml);
		var result = new ByteArrayOutputStream();
		exporter.export(result);
		return result.toByteArray();
	}
}
