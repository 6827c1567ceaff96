// Stand-in for Ars Nouveau's notebook registry: its categories and entries.
package com.hollingsworth.arsnouveau.api.registry;

import com.hollingsworth.arsnouveau.api.documentation.DocCategory;
import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DocumentationRegistry {
  public static final DocCategory GETTING_STARTED = new DocCategory("getting_started");
  public static final DocCategory ITEMS = new DocCategory("items");
  static final Map<ResourceLocation, DocEntry> ENTRIES = new LinkedHashMap<>();

  public static DocEntry getEntry(ResourceLocation id) {
    return ENTRIES.get(id);
  }

  public static DocEntry registerEntry(DocEntry entry) {
    ENTRIES.put(entry.id(), entry);
    return entry;
  }

  public static void clear() {
    ENTRIES.clear();
  }
}
