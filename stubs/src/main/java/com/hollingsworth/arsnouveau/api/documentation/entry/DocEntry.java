// Stand-in for Ars Nouveau's notebook entry: its pages, search tags and related entries.
package com.hollingsworth.arsnouveau.api.documentation.entry;

import com.hollingsworth.arsnouveau.api.documentation.DocCategory;
import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record DocEntry(ResourceLocation id, DocCategory category, Component title, int order, List<SinglePageCtor> pages, List<Component> searchTags, List<DocEntry> relations) {
  public DocEntry(ResourceLocation id, DocCategory category, Component title, int order, List<SinglePageCtor> pages) {
    this(id, category, title, order, new ArrayList<>(pages), new ArrayList<>(), new ArrayList<>());
  }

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
