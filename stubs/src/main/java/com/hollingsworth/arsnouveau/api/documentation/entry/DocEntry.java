// Stand-in for Ars Nouveau's notebook entry.
package com.hollingsworth.arsnouveau.api.documentation.entry;

import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record DocEntry(ResourceLocation id, Component title, List<SinglePageCtor> pages, List<Component> searchTags, List<DocEntry> relations) {
  public DocEntry withSearchTag(Component tag) {
    searchTags.add(tag);
    return this;
  }

  public DocEntry withRelation(DocEntry entry) {
    relations.add(entry);
    return this;
  }

  public void addPages(List<SinglePageCtor> added) {
    pages.addAll(added);
  }
}
