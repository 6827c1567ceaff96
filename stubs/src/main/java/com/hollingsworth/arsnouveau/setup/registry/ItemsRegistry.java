// Stand-in for Ars Nouveau's items, only the scrolls the mod shows.
package com.hollingsworth.arsnouveau.setup.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Plain items, unlike Ars Nouveau's own scroll item classes.
 */
public class ItemsRegistry {
  public static final Item ALLOW_ITEM_SCROLL = register("allow_scroll");
  public static final Item DENY_ITEM_SCROLL = register("deny_scroll");
  public static final Item MIMIC_ITEM_SCROLL = register("mimic_scroll");

  private static Item register(String id) {
    var item = new Item(new Item.Properties());
    BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("ars_nouveau", id), item);
    return item;
  }
}
