/*
 * Maps focus item ids to ordered lists of effect holders, which the base class turns into
 * instances and splits into monster and player effects. Lesser foci carry two effects and the
 * plain foci add a third. The tier-3 combination foci merge two lesser lists, and the elemancer
 * focus takes eight.
 */
package dev.f1337.ars_musique.lib.effects;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import static dev.f1337.ars_musique.compatibility.ArsElementalCompatibility.getEffectRageOrDefault;
import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.effectsEntry;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

/**
 * Only effectsMap() is overridden; lookup, instance creation and the monster/player split all come
 * from BardsBandeauEffects, so each entry only has to name its holders.
 */
public class BardsFocusEffects extends BardsBandeauEffects {
    /**
     * Keys are namespaced item ids matched by exact string equality in the base lookup. With
     * vanilla categories, slowness, poison and wither are harmful and go to the monster list,
     * while fire resistance, water breathing and absorption go to the player list. SOAKED_EFFECT
     * is in neutralMonsterEffects, so it is always a monster effect whatever its category.
     */
    @Override
    protected @NotNull @Unmodifiable Map<String, List<Holder<MobEffect>>> effectsMap() {
        // Each tier-3 list takes the first effect of each of two lesser lists, then the second of
        // each: tempest is air's bounce and water's water breathing, then air's slowness and
        // water's freezing. The elemancer list keeps the first and third effects of the air,
        // earth, fire and water tier-2 lists and drops their second ones: slowness, poison, blast
        // and freezing. The fire focus's third entry and the elemancer's seventh are whatever
        // getEffectRageOrDefault returns when passed BLAST_EFFECT. Map.ofEntries throws on a
        // repeated key, so each id can be listed only once.
        return Map.ofEntries(
            // TIER 1 - 2 effects
            effectsEntry(
                "ars_elemental:lesser_air_focus",
                List.of(ModPotions.BOUNCE_EFFECT, MobEffects.MOVEMENT_SLOWDOWN)
            ),
            effectsEntry(
                "ars_elemental:lesser_earth_focus",
                List.of(ModPotions.RECOVERY_EFFECT, MobEffects.POISON)
            ),
            effectsEntry(
                "ars_elemental:lesser_fire_focus",
                List.of(MobEffects.FIRE_RESISTANCE, ModPotions.BLAST_EFFECT)
            ),
            effectsEntry(
                "ars_elemental:lesser_water_focus",
                List.of(MobEffects.WATER_BREATHING, ModPotions.FREEZING_EFFECT)
            ),
            // TIER 2 - 3 effects
            effectsEntry(
                "ars_elemental:air_focus",
                List.of(ModPotions.BOUNCE_EFFECT, MobEffects.MOVEMENT_SLOWDOWN, ModPotions.SHOCKED_EFFECT)
            ),
            effectsEntry(
                "ars_elemental:earth_focus",
                List.of(ModPotions.RECOVERY_EFFECT, MobEffects.POISON, ModPotions.SNARE_EFFECT)
            ),
            effectsEntry(
                "ars_elemental:fire_focus",
                List.of(MobEffects.FIRE_RESISTANCE, ModPotions.BLAST_EFFECT, getEffectRageOrDefault(ModPotions.BLAST_EFFECT))
            ),
            effectsEntry(
                "ars_elemental:necrotic_focus",
                List.of(MobEffects.ABSORPTION, ModPotions.HEX_EFFECT, MobEffects.WITHER)
            ),
            effectsEntry(
                "ars_elemental:water_focus",
                List.of(MobEffects.WATER_BREATHING, ModPotions.FREEZING_EFFECT, ModPotions.SOAKED_EFFECT)
            ),
            // TIER 3 - 4 effects
            effectsEntry(
                "ars_elemancy:tempest_focus",
                List.of(ModPotions.BOUNCE_EFFECT, MobEffects.WATER_BREATHING, MobEffects.MOVEMENT_SLOWDOWN, ModPotions.FREEZING_EFFECT)
            ),
            effectsEntry(
                "ars_elemancy:cinder_focus",
                List.of(ModPotions.BOUNCE_EFFECT, MobEffects.FIRE_RESISTANCE, MobEffects.MOVEMENT_SLOWDOWN, ModPotions.BLAST_EFFECT)
            ),
            effectsEntry(
                "ars_elemancy:silt_focus",
                List.of(ModPotions.BOUNCE_EFFECT, ModPotions.RECOVERY_EFFECT, MobEffects.MOVEMENT_SLOWDOWN, MobEffects.POISON)
            ),
            effectsEntry(
                "ars_elemancy:mire_focus",
                List.of(ModPotions.RECOVERY_EFFECT, MobEffects.WATER_BREATHING, MobEffects.POISON, ModPotions.FREEZING_EFFECT)
            ),
            effectsEntry(
                "ars_elemancy:vapor_focus",
                List.of(MobEffects.FIRE_RESISTANCE, MobEffects.WATER_BREATHING, ModPotions.BLAST_EFFECT, ModPotions.FREEZING_EFFECT)
            ),
            effectsEntry(
                "ars_elemancy:lava_focus",
                List.of(MobEffects.FIRE_RESISTANCE, ModPotions.RECOVERY_EFFECT, ModPotions.BLAST_EFFECT, MobEffects.POISON)
            ),
            // TIER 4 - All 8 effects
            effectsEntry(
                "ars_elemancy:elemancer_focus",
                List.of(
                    ModPotions.BOUNCE_EFFECT, ModPotions.RECOVERY_EFFECT,
                    MobEffects.FIRE_RESISTANCE, MobEffects.WATER_BREATHING,
                    ModPotions.SHOCKED_EFFECT, ModPotions.SNARE_EFFECT,
                    getEffectRageOrDefault(ModPotions.BLAST_EFFECT), ModPotions.SOAKED_EFFECT
                )
            )
        );
    }
}
