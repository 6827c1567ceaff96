// Stand-in for NeoForge's common tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
  public static class Items {
    /**
     * Filled by Items, not data packs.
     */
    public static final TagKey<Item> MUSIC_DISCS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("c", "music_discs"));
  }
}
