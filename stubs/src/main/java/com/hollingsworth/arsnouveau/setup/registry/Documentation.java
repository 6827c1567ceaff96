// Stand-in for Ars Nouveau's notebook setup.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.documentation.ReloadDocumentationEvent;
import com.hollingsworth.arsnouveau.api.documentation.builder.DocEntryBuilder;
import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;
import com.hollingsworth.arsnouveau.api.registry.DocumentationRegistry;

import net.neoforged.neoforge.common.NeoForge;

public class Documentation {
  public static DocEntry addPage(DocEntryBuilder builder) {
    var entry = builder.build();
    DocumentationRegistry.ENTRIES.put(entry.id(), entry);
    return entry;
  }

  public static void initOnWorldReload() {
    DocumentationRegistry.ENTRIES.clear();
    NeoForge.EVENT_BUS.post(new ReloadDocumentationEvent.AddEntries());
    NeoForge.EVENT_BUS.post(new ReloadDocumentationEvent.Post());
  }
}
