/*
 * Turns a string key into potion effect instances by looking up a map of effect holders that
 * subclasses supply through effectsMap(). Each holder becomes a fresh MobEffectInstance with the
 * configured duration and strength. The monster and player getters both start from the unfiltered
 * list and split it with the interface's category tests, so each effect lands in exactly one of
 * the two.
 */
package dev.f1337.ars_musique.lib.effects;

import dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

import org.jetbrains.annotations.NotNull;

public class BardsBandeauEffects implements IMapBandeauEffects<String> {
    /**
     * Filled by calling the overridable effectsMap() while the base object is being constructed,
     * before any subclass fields are set, so an override must build its map without reading its
     * own instance fields.
     */
    protected Map<String, List<Holder<MobEffect>>> effectsMap = effectsMap();

    public MobEffectInstance createEffectInstance(Holder<MobEffect> effect) {
        int effectLength = BardsBandeauEffectsConfig.EFFECT_LENGTH_IN_TICKS;
        // Night vision gets an extra 11 seconds
        if (effect == MobEffects.NIGHT_VISION) {
            // 20 * 11 is 220 ticks, 11 seconds at 20 ticks per second, on top of the configured
            // length; the holder is compared by reference.
            effectLength = BardsBandeauEffectsConfig.EFFECT_LENGTH_IN_TICKS + 20 * 11;
        }
        return new MobEffectInstance(effect, effectLength, BardsBandeauEffectsConfig.EFFECT_STRENGTH);
    }

    @NotNull
    protected Map<String, List<Holder<MobEffect>>> effectsMap() {
        return Map.of();
    }

    @Override
    public @NotNull List<MobEffectInstance> getMonsterEffectsForKey(String effectKey) {
        return getUnfilteredEffectsForKey(effectKey)
            .stream()
            .filter(IMapBandeauEffects::isMonsterEffect)
            .toList();
    }

    @Override
    public @NotNull List<MobEffectInstance> getPlayerEffectsForKey(String effectKey) {
        return getUnfilteredEffectsForKey(effectKey)
            .stream()
            .filter(IMapBandeauEffects::isPlayerEffect)
            .toList();
    }

    @Override
    public @NotNull List<MobEffectInstance> getUnfilteredEffectsForKey(String effectKey) {
        List<MobEffectInstance> instances = new ArrayList<>();
        // An unknown key finds no list, so the method returns a new empty list rather than null.
        List<Holder<MobEffect>> effects = effectsMap.get(effectKey);
        if (effects != null) {
            // Instances are built in list order and anew on every call.
            effects.forEach(effect -> instances.add(createEffectInstance(effect)));
        }
        return instances;
    }

    @Override
    public @NotNull Set<String> getEffectsKeys() {
        return effectsMap.keySet();
    }
}
