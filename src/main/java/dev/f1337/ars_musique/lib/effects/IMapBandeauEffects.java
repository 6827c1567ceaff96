/*
 * Defines the lookup of effects by key and the shared test that splits them. An effect goes to
 * monsters if its category is harmful or it is listed as a neutral monster effect, and to the
 * player otherwise.
 */
package dev.f1337.ars_musique.lib.effects;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;

import org.jetbrains.annotations.NotNull;

public interface IMapBandeauEffects<T> {
    /**
     * Effects listed here count as monster effects whatever their category.
     */
    List<Holder<MobEffect>> neutralMonsterEffects = List.of(ModPotions.SOAKED_EFFECT);

    @NotNull List<MobEffectInstance> getMonsterEffectsForKey(T effectKey);
    @NotNull List<MobEffectInstance> getPlayerEffectsForKey(T effectKey);
    @NotNull List<MobEffectInstance> getUnfilteredEffectsForKey(T effectKey);
    @NotNull Set<T> getEffectsKeys();

    static boolean isEffectExpiring(@NotNull MobEffectInstance effect) {
        // 20 ticks is one second at the normal tick rate.
        return effect.endsWithin(20);
    }

    static boolean isMonsterEffect(MobEffectInstance effect) {
        return neutralMonsterEffects.contains(effect.getEffect()) || effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL;
    }

    static boolean isPlayerEffect(MobEffectInstance effect) {
        // The exact negation of isMonsterEffect, so every effect falls into exactly one of the two
        // lists.
        return !isMonsterEffect(effect);
    }
}
