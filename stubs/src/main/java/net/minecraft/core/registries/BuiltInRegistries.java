// Stand-in for Minecraft's built-in registries, only those the mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
  public static final Registry<Item> ITEM = new Registry<>();
  public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();
}
