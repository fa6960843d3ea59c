package de.caldebex.document.api;

import java.io.File;
import java.util.Map;

/**
 * A renderable template whose id() must be unique, because the registry keys documents by it and a
 * later document with the same id replaces an earlier one.
 */
public interface Document {
	
	/**
	 * @return an arbitrary human readable string, that describes the document.
	 */
	public String description();
	
	/**
	 * Returns an ID that may be used to fetch the document from an appropriate registry.
	 * @return string that uniquely identifies this document
	 */
	public String id();
	
	/**
	 * Keep in mind, that the MIME type only stands for a suggestion for an actual rendered content!
	 * The actual rendering logic may differ from this suggestion.
	 * 
	 * @return the mime type specifying the type of the respective result.
	 */
	public String mimeType();

	/**
	 * @return a human readable name of the document
	 */
	default String name() {return new File(id()).getName();}
	
	/**
	 * renders the document, using the given parameters.
	 * @param params an arbitrary set of parameters to be used by the document's render rule
	 * @return a rendered version of the document, implementors should try to make the content match the {@link #mimeType()}, preferably by returning an instance of {@link Content} 
	 */
	public RenderResult render(Map<String, Object> params);
}
