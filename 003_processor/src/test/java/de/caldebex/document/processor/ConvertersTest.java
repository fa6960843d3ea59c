/*
 * Runs each converter factory on real files in a temporary folder and checks the output: figlet
 * banners as text, LaTeX and WeasyPrint PDFs read back with PDFBox, a Dia PNG by its signature,
 * and failures as RenderError. derived() lists the folder through a new registry with one factory
 * and picks the derived document by id suffix. Two tests produce outputs beyond 65536 bytes, and
 * one checks that a command outlasting its timeout is ended.
 */
package de.caldebex.document.processor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.caldebex.document.api.Content;
import de.caldebex.document.api.Document;
import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;
import de.caldebex.document.api.RenderError;
import de.caldebex.document.api.RenderResult;
import de.caldebex.document.files.DocumentDirectory;
import de.caldebex.document.files.FileGenerator;
import de.caldebex.document.processor.dia.DiaFactory;
import de.caldebex.document.processor.figlet.FigletFactory;
import de.caldebex.document.processor.latex.LatexFactory;
import de.caldebex.document.processor.weasyprint.WeasyFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConvertersTest {

	@TempDir
	Path folder;

	/**
	 * A new registry per call sees the folder as it is then; orElseThrow fails the test if no id
	 * ends with the suffix.
	 */
	private Document derived(DocumentFactory factory, String id) {
		return new DocumentRegistry().add(new DocumentDirectory(folder.toFile()), factory).documents()
				.filter(doc -> doc.id().endsWith(id)).findAny().orElseThrow();
	}

	private static Content content(RenderResult result) {
		// The message supplier prints a RenderError's text when the result is not Content.
		return assertInstanceOf(Content.class, result, result::toString);
	}

	private static RenderResult figlet(Document doc, Object font, Object width) {
		// A HashMap is needed because Map.of rejects the null font or width that some tests pass;
		// the settings sit under the "figlet" key.
		var config = new HashMap<String, Object>();
		config.put("font", font);
		config.put("width", width);
		return doc.render(Map.of("figlet", config));
	}

	@Test
	void figletRendersTheBannerOfTheTextWithFontAndWidthFromTheParams() throws IOException {
		Files.writeString(folder.resolve("a.txt"), "Hi");
		// The derived id puts ".figlet" before the extension, so "a.txt" becomes "a.figlet.txt".
		var doc = derived(new FigletFactory(), "/a.figlet.txt");
		// The "\s" keeps the first line's trailing space, which a text block would otherwise
		// strip.
		assertEquals("""
				 _   _ _\s
				| | | (_)
				| |_| | |
				|  _  | |
				|_| |_|_|
				         \n""", content(doc.render(new HashMap<>())).toString());

		assertEquals("Hi\n", content(figlet(doc, "term", null)).toString());
		var error = assertInstanceOf(RenderError.class, figlet(doc, "no-such-font", null));
		assertTrue(error.toString().contains("no-such-font"), error::toString);

		Files.writeString(folder.resolve("a.txt"), "Hello World");
		// Width 30 makes "Hello World" wrap, so the banner has more than six lines, none longer
		// than 30 characters.
		var narrow = content(figlet(doc, null, 30)).toString().lines().toList();
		assertTrue(narrow.size() > 6 && narrow.stream().allMatch(line -> line.length() <= 30), narrow::toString);
	}

	@Test
	void figletRendersAnOutputLargerThanAPipeHolds() throws IOException {
		var line = "the quick brown fox jumps over lazy dogs\n";
		// Sixty lines of 41 characters give a banner over 65536 bytes, a common pipe buffer size.
		Files.writeString(folder.resolve("long.txt"), line.repeat(60));
		var banner = content(derived(new FigletFactory(), "/long.figlet.txt").render(new HashMap<>())).bytes();
		assertTrue(banner.length > 65536, "banner of " + banner.length + " bytes");
	}

	@Test
	void latexRendersAPdfWithTheInputFilesBesideIt() throws IOException {
		Files.writeString(folder.resolve("main.tex"), "\\documentclass{article}\n\\begin{document}\n\\input{ch1}\n\\end{document}\n");
		// Text after "%" is a TeX comment; main.tex includes this file by \input{ch1}, so it must
		// be found beside main.tex.
		Files.writeString(folder.resolve("ch1.tex"), "Chapter one speaks of zebras. % it is read by \\input{main}\n");
		var pdf = content(derived(new LatexFactory(), "main.tex.pdf").render(new HashMap<>()));
		try (var doc = Loader.loadPDF(pdf.bytes())) {
			assertTrue(new PDFTextStripper().getText(doc).contains("Chapter one speaks of zebras."));
		}
	}

	@Test
	void latexRendersAPdfWhoseProgramOutputIsLargerThanAPipeHolds() throws IOException {
		// "%1$d" repeats the section number; the \hbox cannot break, so each of the 1000 sections
		// overruns the line and adds to LaTeX's output.
		var paragraph = "Section %d: \\hbox{Pneumonoultramicroscopicsilicovolcanoconiosis-%1$d-extraordinarilylongword}\n\n";
		var body = new StringBuilder();
		for (int i = 1; i <= 1000; i++) body.append(paragraph.formatted(i));
		Files.writeString(folder.resolve("long.tex"), "\\documentclass{article}\n\\begin{document}\n" + body + "\\end{document}\n");
		var pdf = content(derived(new LatexFactory(), "long.tex.pdf").render(new HashMap<>()));
		try (var doc = Loader.loadPDF(pdf.bytes())) {
			assertTrue(doc.getNumberOfPages() > 10, "pages: " + doc.getNumberOfPages());
		}
	}

	@Test
	void aCommandThatOutlastsTheTimeoutIsEndedAndARenderErrorNamingTheCommand() throws IOException {
		var nap = new FileGenerator(Files.writeString(folder.resolve("nap.txt"), "zzz").toFile());
		// Both processor kinds run "sleep 5" under a 1-second timeout: PipeProcessor with one
		// precursor document, FileProcessor with a precursor list and a software name.
		var piped = new PipeProcessor() {
			protected List<String> command(Map<String, Object> params) { return List.of("sleep", "5"); }
			protected Document precursor() { return nap; }
			public Duration timeout() { return Duration.ofSeconds(1); }
			public String description() { return "sleeps"; }
			public String id() { return "nap.txt"; }
			public String mimeType() { return "text/plain"; }
		};
		var sleeper = new FileProcessor() {
			protected List<String> command(Map<String, Object> data) { return List.of("sleep", "5"); }
			public List<Document> precursors() { return List.of(); }
			public String software() { return "sleep"; }
			public Duration timeout() { return Duration.ofSeconds(1); }
			public String description() { return "sleeps"; }
			public String id() { return "nap.txt"; }
			public String mimeType() { return "text/plain"; }
		};
		for (var doc : List.of(piped, sleeper)) {
			var error = assertInstanceOf(RenderError.class, doc.render(new HashMap<>()));
			// The text names the id and the command joined by spaces.
			assertEquals("Rendering \"nap.txt\" failed! 'sleep 5' timed out", error.toString());
			// No child process whose command ends in "/sleep" may remain, so the timed-out process
			// has been ended.
			assertTrue(ProcessHandle.current().children().noneMatch(child -> child.info().command().orElse("").endsWith("/sleep")), "sleep goes on");
		}
	}

	@Test
	void latexErrorIsARenderError() throws IOException {
		// The missing \input file fails the LaTeX run, which comes back as a RenderError.
		Files.writeString(folder.resolve("bad.tex"), "\\documentclass{article}\n\\begin{document}\n\\input{missing}\n\\end{document}\n");
		assertInstanceOf(RenderError.class, derived(new LatexFactory(), "bad.tex.pdf").render(new HashMap<>()));
	}

	@Test
	void weasyprintRendersAPdfWithTheAdditionalArgs() throws IOException {
		Files.writeString(folder.resolve("c.html"), "<html><body><h1>Invoice</h1></body></html>");
		var params = Map.<String, Object>of("additional_args", List.of("--pdf-variant", "pdf/a-3b"));
		var pdf = content(derived(new WeasyFactory(), "c.html.pdf").render(params));
		try (var doc = Loader.loadPDF(pdf.bytes())) {
			var xmp = new String(doc.getDocumentCatalog().getMetadata().toByteArray(), StandardCharsets.UTF_8);
			// The regex accepts pdfaid:part as element or attribute; part 3 shows that the
			// additional args reached the conversion.
			assertTrue(xmp.matches("(?s).*pdfaid:part(>|=\")3.*"), xmp);
		}
	}

	@Test
	void diaExportsThePng() throws IOException {
		Files.writeString(folder.resolve("d.dia"), """
				<?xml version="1.0" encoding="UTF-8"?>
				<dia:diagram xmlns:dia="http://www.lysator.liu.se/~alla/dia/">
				  <dia:layer name="Background" visible="true" active="true">
				    <dia:object type="Standard - Box" version="0" id="O0">
				      <dia:attribute name="elem_corner"><dia:point val="1,1"/></dia:attribute>
				      <dia:attribute name="elem_width"><dia:real val="4"/></dia:attribute>
				      <dia:attribute name="elem_height"><dia:real val="2"/></dia:attribute>
				    </dia:object>
				  </dia:layer>
				</dia:diagram>
				""");
		// The id replaces ".dia" by ".png"; byte 0x89 followed by "PNG" is the PNG signature.
		var png = content(derived(new DiaFactory(), "/d.png").render(new HashMap<>())).bytes();
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
	}
}
