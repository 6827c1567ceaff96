/*
 * Makes a living entity that carries the mod's bardic inspiration effect report hero of the
 * village as well, by hooking the return of LivingEntity's getEffect and hasEffect lookups. Both
 * hooks share one test on the entity's active effects map: the queried effect must be hero of the
 * village and the map must hold bardic inspiration.
 */
package dev.f1337.ars_musique.common.mixin;

import com.google.common.collect.Maps;

import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings({"JavadocReference", "unused"})
@Mixin(value = LivingEntity.class)
public abstract class IFakeHeroOfTheVillage {
  @Shadow private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = Maps.newHashMap();

  // Returns the live bardic inspiration instance, so callers asking for hero of the village get
  // its duration and amplifier.
  private MobEffectInstance getBardicInspiration() {
    return activeEffects.get(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT);
  }

  @Inject(
      method = "getEffect",
      at=@At("RETURN"),
      cancellable = true
  )
  private void getEffect(final Holder<MobEffect> effect, final CallbackInfoReturnable<MobEffectInstance> ci) {
    if (hasBardicInspiration(effect)) {
      ci.setReturnValue(getBardicInspiration());
    }
  }

  // Holders are compared by reference, not by value.
  private boolean hasBardicInspiration(Holder<MobEffect> effect) {
    return effect == MobEffects.HERO_OF_THE_VILLAGE
        && activeEffects.containsKey(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT);
  }

  @Inject(
      method = "hasEffect",
      at = @At("RETURN"),
      cancellable = true
  )
  private void hasEffectMixin(final Holder<MobEffect> effect, final CallbackInfoReturnable<Boolean> ci) {
    // Forces true only in the matching case; every other query keeps the original answer.
    if (hasBardicInspiration(effect)) {
      ci.setReturnValue(true);
    }
  }
}
