/*
 * Describes a PDF produced by running the weasyprint program on another document, which each
 * subclass supplies through source(). The command line is built from the program name, then any
 * extra arguments from the data map, then the source's name as input and this document's name as
 * output.
 */
package de.caldebex.document.processor.weasyprint;

import de.caldebex.document.api.Document;
import de.caldebex.document.processor.FileProcessor;

import java.io.File;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class WeasyDoc extends FileProcessor {
	private static final String SOFTWARE = "weasyprint";

	@Override
	protected List<String> command(Map<String, Object> data) {
		var command = new ArrayList<String>(10);
		command.add(SOFTWARE);
		// Only a List stored under "additional_args" is used, each element added as its
		// toString(); any other value or a missing key adds nothing.
		if (data.get("additional_args") instanceof List<?> args) args.forEach(arg -> command.add(arg.toString()));
		command.add(source().name());
		command.add(name());
		return command;
	}


	public String description() {
		return MessageFormat.format("PDF compiled from \"{0}\" via weasyprint",source().name());
	}

	@Override
	public String id() {
		// Keeps only the last path segment of the source id, so "docs/report.html" becomes
		// "report.html.pdf".
		return new File(source().id()).getName()+".pdf";
	}

	@Override
	public String mimeType() {return "application/pdf";}

	@Override
	public String software() {
		return SOFTWARE;
	}

	protected abstract Document source();

	@Override
	public Duration timeout() {
		return Duration.ofSeconds(30);
	}
}
