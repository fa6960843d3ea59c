package de.caldebex.document.api;

import java.util.stream.Stream;

/**
 * Implementations of this interface serve multiple purposes.<br>
 * a) they detect, which file(s) hold document(s) to expose.  Depending on the
 *    implementation, a single file should result in <i>one or multiple</i> 
 *    documents, that are exposed by the factory!
 * b) the implement the {@link #description()} and {@link #id()} methods,
 *    depending on which file(s) contain(s) the document templates to render
 * c) they might need to keep an instance of a {@link DocumentRegistry} 
 *    
 *
 */
public interface DocumentFactory {
	/**
	 * @return an arbitrary human readable string, that describes the factory.
	 */
	public String description();
	
	/**
	 * @return a stream of documents already known to the factory. 
	 * Typically takes the files available and fills the document(s) with content.<br>
	 */
	public Stream<Document> documents();
	
	/**
	 * Defaults to the simple class name, so two factory classes with equal simple names in
	 * different packages get the same id.
	 */
	default String id() {
		return getClass().getSimpleName();
	}

	/**
	 * Returns the factory that the registry stores, so an implementation may hand back a different
	 * instance; the default ignores the registry.
	 */
	default DocumentFactory setRegistry( DocumentRegistry registry) {
		return this;		
	}
}
