/*
 * Keeps the bandeau's tunable settings in static fields that start with built-in defaults and are
 * overwritten from Config by init. It also holds small helpers shared by the effect code: banlist
 * filtering of effect lists, potion-duration scaling, reading a disc's remaining potion charges
 * and a client-side check.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import dev.f1337.ars_musique.setup.config.Config;
import dev.f1337.ars_musique.util.DatagenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

// Provides Config defaults for use during DataGen, where Config values are not available.
public class BardsBandeauEffectsConfig {
    /**
     * Both lists stay empty until init runs, so nothing is banned by default.
     */
    public static List<? extends String> DISC_FALLBACK_EFFECTS = new ArrayList<>();
    public static List<? extends String> EFFECT_BANLIST = new ArrayList<>();
    /**
     * 140 ticks, which is seven seconds at 20 ticks per second.
     */
    public static int EFFECT_LENGTH_IN_TICKS = 7 * 20;
    public static int EFFECT_STRENGTH = 0;
    public static int MAX_MONSTERS_AFFECTED = 10;
    public static int MAX_PLAYERS_AFFECTED = 5;
    public static float MONSTER_RANGE = 8;
    public static float PLAYER_RANGE = 20;
    public static float POTION_DURATION_MULTIPLIER = 0.2f;

    /**
     * Until this runs, every reader sees the defaults above. Later changes to Config are not
     * picked up unless it runs again.
     */
    public static void init() {
        DISC_FALLBACK_EFFECTS = Config.DISC_FALLBACK_EFFECTS.get();
        EFFECT_BANLIST = Config.EFFECT_BANLIST.get();
        EFFECT_LENGTH_IN_TICKS = Config.EFFECT_LENGTH_IN_TICKS;
        EFFECT_STRENGTH = Config.EFFECT_STRENGTH.get();
        MAX_MONSTERS_AFFECTED = Config.MAX_MONSTERS_AFFECTED.get();
        MAX_PLAYERS_AFFECTED = Config.MAX_PLAYERS_AFFECTED.get();
        MONSTER_RANGE = Config.MONSTER_RANGE.get().floatValue();
        PLAYER_RANGE = Config.PLAYER_RANGE.get().floatValue();
        POTION_DURATION_MULTIPLIER = Config.POTION_DURATION_MULTIPLIER.get().floatValue();
    }

    private static void addEffectToList(Holder<MobEffect> effect, List<Holder<MobEffect>> list) {
        String location = effect.getRegisteredName();
        // Effects are matched by registered name against the banlist strings. During datagen the
        // banlist is ignored and every effect is kept.
        if (DatagenUtil.isDatagen() || !BardsBandeauEffectsConfig.EFFECT_BANLIST.contains(location))
            list.add(effect);
    }

    /**
     * Builds a new list that keeps the input order and any duplicates, dropping only banned
     * effects; the input list is left unchanged.
     */
    public static @NotNull Map.@Unmodifiable Entry<String, List<Holder<MobEffect>>> effectsEntry(String key, @NotNull List<Holder<MobEffect>> effects) {
        List<Holder<MobEffect>> allowedEffects = new ArrayList<>();
        for (Holder<MobEffect> effect : effects) {
            addEffectToList(effect, allowedEffects);
        }
        return Map.entry(key, allowedEffects);
    }

    public static int getAdjustedDuration(int duration) {
        // Example: a 3600-tick potion at the 0.2 multiplier becomes 720 ticks, rounded to the
        // nearest tick.
        return Math.round(duration * POTION_DURATION_MULTIPLIER);
    }

    public static int getPotionChargesRemaining(ItemStack disc) {
        var potionProvider = disc.get(DataComponentRegistry.MULTI_POTION);
        // A disc without the multi-potion component reports 0 charges, which the effect code
        // treats as a plain music disc.
        return potionProvider == null ? 0 : potionProvider.charges();
    }

    public static boolean isClient(Entity entity) {
        return entity.getCommandSenderWorld().isClientSide();
    }
}
