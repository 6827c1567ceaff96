// Stand-in for Ars Nouveau's notebook setup: (re)builds the entries, letting addons add and edit theirs.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.documentation.ReloadDocumentationEvent;
import com.hollingsworth.arsnouveau.api.documentation.builder.DocEntryBuilder;
import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;
import com.hollingsworth.arsnouveau.api.registry.DocumentationRegistry;

import net.neoforged.neoforge.common.NeoForge;

public class Documentation {
  public static DocEntry addPage(DocEntryBuilder builder) {
    return DocumentationRegistry.registerEntry(builder.build());
  }

  public static void initOnWorldReload() {
    DocumentationRegistry.clear();
    NeoForge.EVENT_BUS.post(new ReloadDocumentationEvent.AddEntries());
    NeoForge.EVENT_BUS.post(new ReloadDocumentationEvent.Post());
  }
}
