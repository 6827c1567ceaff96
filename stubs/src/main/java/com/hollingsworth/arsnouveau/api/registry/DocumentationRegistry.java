// Stand-in for Ars Nouveau's notebook registry.
package com.hollingsworth.arsnouveau.api.registry;

import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DocumentationRegistry {
  // The notebook's categories, by name.
  public static final String GETTING_STARTED = "getting_started";
  public static final String ITEMS = "items";
  public static final Map<ResourceLocation, DocEntry> ENTRIES = new HashMap<>();

  public static DocEntry getEntry(ResourceLocation id) {
    return ENTRIES.get(id);
  }
}
