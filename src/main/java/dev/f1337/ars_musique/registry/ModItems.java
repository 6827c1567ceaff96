/*
 * Deferred register for this mod's items, attached to the mod bus in the ArsMusique constructor.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.items.BardsBandeau;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
  public static final DeferredRegister<Item> ITEMS =
      DeferredRegister.create(BuiltInRegistries.ITEM, ArsMusique.MODID);

  /**
   * Registered as ars_musique:bards_bandeau; the radial menu key opens only while a stack of this
   * item is worn as a curio.
   */
  public static final DeferredHolder<Item, BardsBandeau> BARDS_BANDEAU =
      ITEMS.register("bards_bandeau", BardsBandeau::new);
}
