/*
 * Checks WatchdogCollection as a registry: a folder plus a factory lists the files and one derived
 * document per file, and removing the factory's class takes its documents away again. classAdded()
 * and classRemoved() accept any class, add or drop a factory for a factory class and ignore all
 * others.
 */
package de.caldebex.document.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.caldebex.document.api.Document;
import de.caldebex.document.files.DocumentDirectory;
import de.caldebex.document.processor.figlet.FigletFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WatchdogCollectionTest {

	@TempDir
	Path folder;

	/**
	 * JUnit creates a fresh test instance per method, so each test starts with an empty registry.
	 */
	private final WatchdogCollection registry = new WatchdogCollection();

	@BeforeEach
	void files() throws IOException {
		Files.writeString(folder.resolve("a.txt"), "a");
		Files.writeString(folder.resolve("b.txt"), "b");
	}

	private Set<String> ids() {
		return registry.documents().map(Document::id).collect(Collectors.toSet());
	}

	@Test
	void registryListsFileAndDerivedDocumentsAndRemovesAFactorysDocuments() {
		registry.add(new DocumentDirectory(folder.toFile()), new FigletFactory());
		assertEquals(Set.of(folder + "/a.txt", folder + "/b.txt", folder + "/a.figlet.txt", folder + "/b.figlet.txt"), ids());

		registry.remove(FigletFactory.class);
		assertEquals(Set.of(folder + "/a.txt", folder + "/b.txt"), ids());
	}

	@Test
	void addedFactoryClassesAreCreatedAndOtherClassesIgnored() {
		registry.add(new DocumentDirectory(folder.toFile()));
		// Neither String nor DocumentDirectory is a factory, so the listed ids stay the two files.
		registry.classAdded(String.class);
		registry.classAdded(DocumentDirectory.class);
		assertEquals(Set.of(folder + "/a.txt", folder + "/b.txt"), ids());

		registry.classAdded(FigletFactory.class);
		assertEquals(Set.of(folder + "/a.txt", folder + "/b.txt", folder + "/a.figlet.txt", folder + "/b.figlet.txt"), ids());

		// Removing the class drops only the derived documents; the files stay listed.
		registry.classRemoved(FigletFactory.class);
		assertEquals(Set.of(folder + "/a.txt", folder + "/b.txt"), ids());
	}
}
