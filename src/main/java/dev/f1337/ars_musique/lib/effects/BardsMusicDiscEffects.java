/*
 * Maps music disc item ids to a single effect holder each, which the base class turns into an
 * instance with the configured duration and strength. Ids from several namespaces share the one
 * table. Several discs share an effect: pigstep, far and dawn all give night vision, which the
 * base class lengthens by 220 ticks.
 */
package dev.f1337.ars_musique.lib.effects;

import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.effectsEntry;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

/**
 * Like the focus table, this class overrides only effectsMap(), so a disc id not listed here
 * yields empty monster and player lists.
 */
public class BardsMusicDiscEffects extends BardsBandeauEffects {

    /**
     * Every list holds one holder, so a listed disc produces one instance. It goes to the monster
     * list only if its category is harmful, since no disc here uses the soaked effect.
     */
    @Override
    protected @NotNull @Unmodifiable Map<String, List<Holder<MobEffect>>> effectsMap() {
        // Keys must match the full namespaced id string exactly. Map.ofEntries rejects repeated
        // keys, so each disc id appears once even where an effect repeats across ids. The map it
        // builds is unmodifiable, so getEffectsKeys hands out a read-only key set.
        return Map.ofEntries(
            // Ars Nouveau discs
            effectsEntry("ars_nouveau:music_disc_aria_biblio", List.of(ModPotions.DEFENCE_EFFECT)),
            effectsEntry("ars_nouveau:music_disc_firel_the_wild_hunt", List.of(ModPotions.SPELL_DAMAGE_EFFECT)),
            effectsEntry("ars_nouveau:music_disc_thistle_the_sound_of_glass", List.of(ModPotions.MANA_REGEN_EFFECT)),

            // Vanilla Minecraft music discs
            effectsEntry("minecraft:music_disc_13", List.of(MobEffects.BAD_OMEN)),
            effectsEntry("minecraft:music_disc_11", List.of(MobEffects.RAID_OMEN)),
            effectsEntry("minecraft:music_disc_5", List.of(MobEffects.TRIAL_OMEN)),
            effectsEntry("minecraft:music_disc_mellohi", List.of(MobEffects.HEAL)),
            effectsEntry("minecraft:music_disc_strad", List.of(MobEffects.ABSORPTION)),
            effectsEntry("minecraft:music_disc_chirp", List.of(MobEffects.CONDUIT_POWER)),
            effectsEntry("minecraft:music_disc_creator", List.of(MobEffects.DAMAGE_BOOST)),
            effectsEntry("minecraft:music_disc_creator_music_box", List.of(MobEffects.DAMAGE_RESISTANCE)),
            effectsEntry("minecraft:music_disc_otherside", List.of(MobEffects.DIG_SPEED)),
            effectsEntry("minecraft:music_disc_pigstep", List.of(MobEffects.NIGHT_VISION)),
            effectsEntry("minecraft:music_disc_relic", List.of(MobEffects.HERO_OF_THE_VILLAGE)),
            effectsEntry("minecraft:music_disc_stal", List.of(MobEffects.INVISIBILITY)),
            effectsEntry("minecraft:music_disc_blocks", List.of(MobEffects.JUMP)),
            effectsEntry("minecraft:music_disc_precipice", List.of(MobEffects.MOVEMENT_SPEED)),
            effectsEntry("minecraft:music_disc_far", List.of(MobEffects.NIGHT_VISION)),
            effectsEntry("minecraft:music_disc_wait", List.of(MobEffects.REGENERATION)),
            effectsEntry("minecraft:music_disc_ward", List.of(MobEffects.SATURATION)),
            effectsEntry("minecraft:music_disc_cat", List.of(ModPotions.BOUNCE_EFFECT)),
            effectsEntry("minecraft:music_disc_mall", List.of(MobEffects.WATER_BREATHING)),

            // Custom Ars Musique discs - One potion each
            effectsEntry("ars_musique:music_disc_written_on_the_body", List.of(MobEffects.ABSORPTION)),
            effectsEntry("ars_musique:music_disc_ok_to_dream", List.of(MobEffects.MOVEMENT_SPEED)),
            effectsEntry("ars_musique:music_disc_love_is_the_function_of_death", List.of(MobEffects.HEAL)),
            effectsEntry("ars_musique:music_disc_i_dont_relate_to_sadness", List.of(MobEffects.CONDUIT_POWER)),
            effectsEntry("ars_musique:music_disc_port_columbus", List.of(MobEffects.DAMAGE_RESISTANCE)),
            effectsEntry("ars_musique:music_disc_prayer_for_the_living", List.of(MobEffects.REGENERATION)),
            effectsEntry("ars_musique:music_disc_tea_time", List.of(MobEffects.JUMP)),
            effectsEntry("ars_musique:music_disc_you_teach_me_the_fine_art_of_dying", List.of(ModPotions.BOUNCE_EFFECT)),
            effectsEntry("ars_musique:music_disc_the_morning_after", List.of(MobEffects.DAMAGE_BOOST)),
            effectsEntry("ars_musique:music_disc_dawn", List.of(MobEffects.NIGHT_VISION)),

            // Other named discs
            effectsEntry("minecraft_movie_discs:steves_lava_chicken_extended", List.of(MobEffects.FIRE_RESISTANCE))
        );
    }
}
