/*
 * Integration tests for the Ars Nouveau notebook entries and for the README written by a data run.
 */
package dev.f1337.ars_musique;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.api.documentation.entry.CraftingEntry;
import com.hollingsworth.arsnouveau.api.documentation.entry.TextEntry;
import com.hollingsworth.arsnouveau.api.registry.DocumentationRegistry;
import com.hollingsworth.arsnouveau.setup.registry.Documentation;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentationTest {
  @Test
  void theNotebookHasTheBandeauWithAPagePerFocusAndTheGettingStartedEntry() {
    TestWorld.bard("notebook");
    // Rebuilds the documentation registry that the checks below read.
    Documentation.initOnWorldReload();
    var bandeau = DocumentationRegistry.getEntry(ArsMusique.prefix("bards_bandeau"));
    // Text pages become their text; other pages become their toString, so the crafting page is
    // recognised by its class name.
    var pages = bandeau.pages().stream().map(p -> p instanceof TextEntry t ? t.text().getString() : p.toString()).toList();

    // Expects twenty pages in total, with the second page being the crafting entry.
    assertEquals(2 + 10 + 8, pages.size());
    assertTrue(pages.get(1).startsWith(CraftingEntry.class.getSimpleName()));
    assertEquals(4, bandeau.searchTags().size());
    assertTrue(pages.contains("With Lesser Focus of Air worn, players gain Bounce and monsters suffer Slowness."));
    assertTrue(pages.contains("With Focus of Air worn, players gain Bounce and monsters suffer Slowness and Shocked."));
    assertTrue(pages.contains("With Focus of the Elemancer worn, players gain Bounce, Recovery, Fire Resistance and Water Breathing "
        + "and monsters suffer Shocked, Snared, Blasting and Soaked."));
    // The getting-started entry must list the bandeau entry as its first relation.
    assertEquals(bandeau, DocumentationRegistry.getEntry(ArsMusique.prefix("getting_started")).relations().getFirst());
  }

  @Test
  void theDataRunRewritesTheReadmeAboveCompatibility(@TempDir Path project) throws Exception {
    var readme = project.resolve("README.md");
    var dataRun = new String[] {project.resolve("src/generated/resources").toString()};
    // The old README has text above a Compatibility heading and text below it.
    Files.writeString(readme, "old text\n\n## Compatibility\n\nkept text\n");
    // Runs the data generator with the temporary generated-resources path as its argument.
    net.minecraft.data.Main.main(dataRun);
    var text = Files.readString(readme);

    // Everything above the heading is replaced with generated text; the heading and what follows
    // it are kept.
    assertTrue(text.startsWith("# Ars Musique\n") && text.endsWith("## Compatibility\n\nkept text\n") && !text.contains("old text"));
    // Lesser foci get no row; their column holds the greater focus's first monster effect.
    assertTrue(text.contains("| air          | Bounce          | Slowness                     | Slowness + Shocked            |"));
    // Disc rows show the disc's id and its effect names.
    assertTrue(text.contains("| minecraft:music_disc_far                          | Night Vision        |"));

    Files.writeString(readme, "no heading\n");
    net.minecraft.data.Main.main(dataRun);
    // With no heading to keep, the file ends with the last row of the generated table.
    assertTrue(Files.readString(readme).strip().endsWith("| Saturation          |"));
  }
}
