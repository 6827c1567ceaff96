// Stand-in for Ars Nouveau's notebook entry builder.
package com.hollingsworth.arsnouveau.api.documentation.builder;

import com.hollingsworth.arsnouveau.api.documentation.SinglePageCtor;
import com.hollingsworth.arsnouveau.api.documentation.entry.CraftingEntry;
import com.hollingsworth.arsnouveau.api.documentation.entry.DocEntry;
import com.hollingsworth.arsnouveau.api.documentation.entry.TextEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class DocEntryBuilder {
  private final Component title;
  private final ResourceLocation id;
  private final List<SinglePageCtor> pages = new ArrayList<>();
  private ItemLike icon;

  public DocEntryBuilder(String category, ItemLike item) {
    this("", category, item.asItem().getDescriptionId(), BuiltInRegistries.ITEM.getKey(item.asItem()));
  }

  /**
   * Here modId and category are ignored, so the built entry carries no category, unlike Ars
   * Nouveau's builder, which files the entry under one.
   */
  public DocEntryBuilder(String modId, String category, String titleKey, ResourceLocation id) {
    this.title = Component.translatable(titleKey);
    this.id = id;
  }

  // The stand-in notebook keeps no order.
  public DocEntryBuilder withSortNum(int sortNum) {
    return this;
  }

  public DocEntryBuilder withIcon(ItemLike icon) {
    this.icon = icon;
    return this;
  }

  public DocEntryBuilder withIntroPageNoIncrement(String textKey) {
    return withPage(TextEntry.create(Component.translatable(textKey), title, icon));
  }

  public DocEntryBuilder withTextPage(String textKey) {
    return withPage(TextEntry.create(Component.translatable(textKey), null, null));
  }

  // A page for the item's recipe, the data file named after it.
  public DocEntryBuilder withCraftingPages(ItemLike item) {
    var itemId = BuiltInRegistries.ITEM.getKey(item.asItem());
    var recipe = ResourceLocation.fromNamespaceAndPath(itemId.getNamespace(), "recipe/" + itemId.getPath());
    return getClass().getResource("/data/" + recipe.getNamespace() + "/" + recipe.getPath() + ".json") == null ? this : withPage(new CraftingEntry(recipe));
  }

  public DocEntryBuilder withPage(SinglePageCtor page) {
    pages.add(page);
    return this;
  }

  public DocEntry build() {
    return new DocEntry(id, title, pages, new ArrayList<>(), new ArrayList<>());
  }
}
