/*
 * Defines the bardic inspiration mob effect as beneficial, with a colour built from RGB 64, 0,
 * 255, and offers a factory for instances of the registered effect with a given duration and
 * amplifier.
 */
package dev.f1337.ars_musique.common.potions;

import com.hollingsworth.arsnouveau.client.particle.ParticleColor;

import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;

@SuppressWarnings("unused")
public class BardicInspirationEffect extends MobEffect {
  public static MobEffectInstance create(int duration, int amplifier) {
    return new MobEffectInstance(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT, duration, amplifier);
  }

  public BardicInspirationEffect() {
    super(MobEffectCategory.BENEFICIAL, new ParticleColor(64, 0, 255).getColor());
  }
}
