package de.caldebex.document.registry;

import de.caldebex.document.api.DocumentFactory;
import de.caldebex.document.api.DocumentRegistry;
import de.caldebex.tools.plugin.ClassListener;

/**
 * A registry of documents.
 * It is designed to receive new DocumentFactory classes via a ClassListener, instantiate them and let them add themselves to this registry.
 */
public class WatchdogCollection extends DocumentRegistry implements ClassListener {
	final static private System.Logger LOGGER = System.getLogger(WatchdogCollection.class.getSimpleName());

	@Override
	public void classAdded(Class<?> clazz) {
		if (!DocumentFactory.class.isAssignableFrom(clazz)) return; // we're only interested in DocumentFactories.
		try {
			@SuppressWarnings("unchecked")
			var factory = ((Class<? extends DocumentFactory>) clazz).getConstructor().newInstance();
			add(factory);
		} catch (Exception e) {
			// Only the class name is logged, not the exception, so the failure cause is lost.
			LOGGER.log(System.Logger.Level.WARNING, "Failed to create instance of {0}", clazz.getSimpleName());
		}
	}

	@Override
	public void classRemoved(Class<?> clazz) {
		// Called for every removed class, not only DocumentFactories.
		remove(clazz);
	}
}
