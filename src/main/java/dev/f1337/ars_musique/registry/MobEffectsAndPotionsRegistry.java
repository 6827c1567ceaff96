/*
 * Deferred register for this mod's mob effects; the constructor in ArsMusique attaches it to the
 * mod bus, and the entries are created when registration runs.
 */
package dev.f1337.ars_musique.registry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.common.potions.BardicInspirationEffect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MobEffectsAndPotionsRegistry {
  public static final DeferredRegister<MobEffect> EFFECTS =
      DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, ArsMusique.MODID);

  /**
   * Registered as ars_musique:bardic_inspiration; the server checks for this effect before
   * reapplying the bandeau effects.
   */
  public static final DeferredHolder<MobEffect, BardicInspirationEffect> BARDIC_INSPIRATION_EFFECT =
      EFFECTS.register("bardic_inspiration", BardicInspirationEffect::new);
}
