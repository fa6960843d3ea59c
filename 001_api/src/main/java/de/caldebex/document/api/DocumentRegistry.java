package de.caldebex.document.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Holds all document factories that shall be used.<br>
 * Also registers each factory with itself, so that factories can register new
 * documents after creation if needed.
 *
 */
public class DocumentRegistry {

	private final Map<String, DocumentFactory> factories;
	private final Map<String,Document> documents = new HashMap<>();
	
	/**
	 * Constructor. Creates an empty DocumentRegistry without factories assigned
	 */
	public DocumentRegistry() {
		factories = new HashMap<>();
	}
	
	/**
	 * Adds factories to the registry.
	 * 
	 * @param factories the factories to add. may be an empty set
	 * @return self reference for chaining
	 */
	public DocumentRegistry add(DocumentFactory... factories) {
		for (var factory : factories) {
			// Keyed by canonical class name, so adding a second factory of the same class replaces
			// the first.
			this.factories.put(factory.getClass().getCanonicalName(), factory.setRegistry(this));
		}
		// Documents are recomputed from every factory, not just the new ones.
		rebuild();
		return this;
	}
	
	/**
	 * @return a stream of all documents in this registry
	 */
	public Stream<Document> documents() {
		return documents.values().stream();
	}
	
	/**
	 * Removes factoy with the given class from the registry.
	 * 
	 * @param clazz class of the factory to remove.
	 * @return self reference for chaining
	 */
	public DocumentRegistry remove(Class<?> clazz) {
		factories.remove(clazz.getCanonicalName());
		rebuild();
		return this;
	}

	/**
	 * Polls all factories again until the document count stops changing, so documents that
	 * factories add while others are being listed are still picked up. A factory whose count never
	 * settles keeps this loop running.
	 */
	private void rebuild() {
		var current = new HashMap<String, Document>();
		int oldSize;
		do {
			oldSize = current.size();
			for (var factory : factories.values()) {
				List<Document> docs = factory.documents().toList();
				for (var doc : docs) {
					// On duplicate ids the factory iterated last wins, and HashMap order is
					// unspecified.
					current.put(doc.id(), doc);
				}
			}
			// Published after each pass so factories querying the registry during the next pass
			// see the documents found so far.
			documents.clear();
			documents.putAll(current);
		} while (current.size()!=oldSize);
	}
}
