/*
 * Runs one pulse of bandeau effects around a bard, on the server only. applyEffects builds a fresh
 * instance per call. apply fixes this pulse's duration from the disc's potion charges, applies
 * monster effects to nearby monsters and player effects to nearby players, and grants the bard
 * Bardic Inspiration. It then spends one potion charge if any entity received the disc's potion
 * effects. The duration and shouldDecrementPotionCharges fields carry state between these steps,
 * so the order inside apply matters. Effects come from three shared tables: the disc's potion
 * contents, its music and the spell school's focus.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import dev.f1337.ars_musique.common.potions.BardicInspirationEffect;
import dev.f1337.ars_musique.lib.effects.BardsFocusEffects;
import dev.f1337.ars_musique.lib.effects.BardsMusicDiscEffects;
import dev.f1337.ars_musique.lib.effects.BardsPotionEffects;
import dev.f1337.ars_musique.lib.effects.IMapBandeauEffects;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.bandeau.DecrementDiscPotionChargesPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class BardsBandeauEffectsApplier {
    /**
     * 220 ticks, which is eleven seconds at the game's 20 ticks per second.
     */
    private static final int elevenSeconds = 11 * 20;
    private static final BardsFocusEffects focusEffects = new BardsFocusEffects();
    private static final BardsMusicDiscEffects musicDiscEffects = new BardsMusicDiscEffects();
    private static final BardsPotionEffects potionEffects = new BardsPotionEffects();

    private final LivingEntity bard;
    private final ItemStack disc;
    /**
     * Zero until apply sets it; every effect added by applyEffectsToLivingEntity reads it.
     */
    private int duration = 0;
    /**
     * Raised by applyPotionEffectsToLivingEntity and read once at the end of apply.
     */
    private boolean shouldDecrementPotionCharges = false;
    /**
     * Key into the focus effect table for both the player and the monster lists.
     */
    private final String spellSchool;

    private BardsBandeauEffectsApplier(@NotNull LivingEntity entity, ItemStack disc, String spellSchool) {
        this.bard = entity;
        this.disc = disc;
        this.spellSchool = spellSchool;
    }

    private void apply() {
        var monsterEffects = potionEffects.getMonsterEffectsForKey(disc);
        var playerEffects = potionEffects.getPlayerEffectsForKey(disc);

        // Must come before the entity passes below, since they build effect instances from this
        // value.
        duration = calculateDuration(monsterEffects, playerEffects);

        applyEffectsToNearbyMonsters(monsterEffects);
        applyEffectsToNearbyPlayers(playerEffects);
        // Inspiration lasts as long as this pulse and gets its strength from Hero of the Village.
        bard.addEffect(BardicInspirationEffect.create(duration, getBardicInspirationAmplifier()));

        // Last step, because the flag it checks is only set while the entity passes run.
        decrementPotionChargesRemaining();
    }

    public static void applyEffects(@NotNull LivingEntity bard, ItemStack disc, String spellSchool) {
        // Client-side calls do nothing; the server applies effects and tells the client about
        // charge changes.
        if (BardsBandeauEffectsConfig.isClient(bard))
            return;

        var effectsApplier = new BardsBandeauEffectsApplier(bard, disc, spellSchool);
        effectsApplier.apply();
    }

    private void applyEffectsToLivingEntity(LivingEntity entity, List<MobEffectInstance> effects) {
        if (effects.isEmpty())
            return;

        for (MobEffectInstance effectInstance : effects) {
            int amplifier = effectInstance.getAmplifier();
            int extendedDuration = duration;
            var effect = effectInstance.getEffect();

            // If the active instance has the same duration, raise its amplifier; if it is expiring, extend its
            // duration; otherwise leave the active instance alone.
            MobEffectInstance existingEffect = entity.getEffect(effect);
            if (existingEffect != null) {
                // Example: with a pulse of 140 ticks, an active amplifier 0 instance at exactly
                // 140 ticks is replaced at amplifier 1, ignoring the listed amplifier.
                if (existingEffect.getDuration() == duration) {
                    entity.removeEffect(existingEffect.getEffect());
                    amplifier = existingEffect.getAmplifier() + 1;
                } else if (IMapBandeauEffects.isEffectExpiring(existingEffect)) {
                    entity.removeEffect(existingEffect.getEffect());
                    // Example: 30 ticks left plus a 140-tick pulse gives 170 ticks, at the listed
                    // amplifier.
                    extendedDuration = existingEffect.getDuration() + duration;
                } else continue;
            }

            // Special handling just for adding a margin to the night vision duration.
            extendedDuration = durationWithNightVision(effect, extendedDuration);
            // Create the actual effect with the derived data.
            effectInstance = new MobEffectInstance(effect, extendedDuration, amplifier);

            // Night vision gets its margin after any extension, so a 140-tick pulse gives 360
            // ticks.
            entity.addEffect(effectInstance);
        }
    }

    private void applyEffectsToMonster(@NotNull LivingEntity entity, List<MobEffectInstance> monsterPotionEffects) {
        applyPotionEffectsToLivingEntity(entity, disc, monsterPotionEffects);

        // Copied so that adding Weakness does not alter the list the focus table returned.
        var effects = new ArrayList<>(focusEffects.getMonsterEffectsForKey(spellSchool));
        // Every affected monster gets Weakness, whatever the spell school.
        effects.add(focusEffects.createEffectInstance(MobEffects.WEAKNESS));

        applyEffectsToLivingEntity(entity, effects);
    }

    private void applyEffectsToNearbyMonsters(List<MobEffectInstance> effects) {
        // The box is the bard's block, grown by the monster range in every direction. When more
        // monsters than the cap are inside, the list order decides which ones are affected.
        List<Monster> nearbyMonsters = bard.getCommandSenderWorld().getEntitiesOfClass(Monster.class, new AABB(bard.blockPosition()).inflate(BardsBandeauEffectsConfig.MONSTER_RANGE));
        if (nearbyMonsters.isEmpty())
            return;

        int affectedMonsters = 0;
        for (var monster : nearbyMonsters) {
            applyEffectsToMonster(monster, effects);
            // Counted after applying, so exactly the cap's number of monsters is processed before
            // stopping.
            if (++affectedMonsters >= BardsBandeauEffectsConfig.MAX_MONSTERS_AFFECTED)
                break;
        }
    }

    private void applyEffectsToNearbyPlayers(List<MobEffectInstance> effects) {
        // If the bard is a player, it lies inside its own box and is among the players buffed.
        List<Player> nearbyPlayers = bard.getCommandSenderWorld().getEntitiesOfClass(Player.class, new AABB(bard.blockPosition()).inflate(BardsBandeauEffectsConfig.PLAYER_RANGE));
        if (nearbyPlayers.isEmpty())
            return;

        int affectedPlayers = 0;
        for (var player : nearbyPlayers) {
            applyEffectsToPlayer(player, effects);
            if (++affectedPlayers >= BardsBandeauEffectsConfig.MAX_PLAYERS_AFFECTED)
                break;
        }
    }

    private void applyEffectsToPlayer(LivingEntity entity, List<MobEffectInstance> playerPotionEffects) {
        applyPotionEffectsToLivingEntity(entity, disc, playerPotionEffects);

        var effects = new ArrayList<>(focusEffects.getPlayerEffectsForKey(spellSchool));

        // Music effects are added only once the disc has no potion charges left, so potion
        // contents take their place. Their key is the disc item's string form.
        if (BardsBandeauEffectsConfig.getPotionChargesRemaining(disc) < 1)
            effects.addAll(musicDiscEffects.getPlayerEffectsForKey(disc.getItem().toString()));

        applyEffectsToLivingEntity(entity, effects);
    }

    // Interacts with limited-charge potion effects.
    private void applyPotionEffectsToLivingEntity(LivingEntity entity, ItemStack disc, List<MobEffectInstance> effects) {
        // The flag is set per pulse rather than per entity, so one pulse spends at most one charge
        // however many entities it reaches.
        if (BardsBandeauEffectsConfig.getPotionChargesRemaining(disc) > 0) {
            // A copy for each entity: an instance ticks down in every entity that holds it.
            effects.forEach(effect -> entity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier())));
            shouldDecrementPotionCharges = true;
        }
    }

    private int calculateDuration(List<MobEffectInstance> monsterEffects, List<MobEffectInstance> playerEffects) {
        int charges = BardsBandeauEffectsConfig.getPotionChargesRemaining(disc);

        // A disc without charges always uses the configured length, for example 140 ticks.
        if (charges <= 0)
            return BardsBandeauEffectsConfig.EFFECT_LENGTH_IN_TICKS;

        var effects = new ArrayList<>(monsterEffects);
        effects.addAll(playerEffects);

        int potionEffectDuration = minEffectLength(effects);

        // With charges, the pulse lasts as long as the shortest non-zero potion effect; for
        // durations 600 and 300 that is 300. If all durations are zero, it falls back to the
        // configured length.
        return potionEffectDuration == 0 ? BardsBandeauEffectsConfig.EFFECT_LENGTH_IN_TICKS : potionEffectDuration;
    }

    private void decrementPotionChargesRemaining() {
        // Stops when no entity got potion effects, or when the disc has no potion component to
        // spend from.
        if (!shouldDecrementPotionCharges || !decrementPotionCharges(disc))
            return;

        if (bard instanceof ServerPlayer serverPlayer) {
            // Only a player bard has a client whose copy of the disc must be decremented the same
            // way.
            NetworkManager.sendToPlayerClient(new DecrementDiscPotionChargesPacket(), serverPlayer);
        }
    }

    // Also run by the bard's client on its copy of the disc. False for a disc without potions.
    public static boolean decrementPotionCharges(ItemStack disc) {
        var potion = disc.get(DataComponentRegistry.MULTI_POTION);

        if (potion == null)
            return false;

        // Clamped so charges never drop below zero.
        var newCharges = Math.max(0, potion.charges() - 1);
        // The component is written back as a new value from withCharges; the charge count is
        // changed only through this set.
        disc.set(DataComponentRegistry.MULTI_POTION, potion.withCharges(newCharges));
        return true;
    }

    private int durationWithNightVision(Holder<MobEffect> effect, int duration) {
        return effect == MobEffects.NIGHT_VISION ? duration + elevenSeconds : duration;
    }

    private int getBardicInspirationAmplifier() {
        // Without Hero of the Village the amplifier is 0; with it, the amplifier is the hero
        // amplifier plus one, so hero amplifier 0 gives 1.
        if (!bard.getActiveEffectsMap().containsKey(MobEffects.HERO_OF_THE_VILLAGE)) {
            return 0;
        }

        MobEffectInstance heroEffect = bard.getActiveEffectsMap().get(MobEffects.HERO_OF_THE_VILLAGE);
        if (heroEffect == null) {
            return 0;
        }

        return heroEffect.getAmplifier() + 1;
    }

    @NotNull
    public static List<Holder<MobEffect>> getDiscEffectsForDisplay(ItemStack stack) {
        // For display, the disc's potion player effects win. The music table is consulted only
        // when there are none, keyed by the song id read from the stack.
        var effects = new ArrayList<>(potionEffects.getPlayerEffectsForKey(stack));
        if (effects.isEmpty())
            effects.addAll(musicDiscEffects.getPlayerEffectsForKey(BardsJukeboxSong.songIdFromItemStack(stack)));

        return effects.stream().map(MobEffectInstance::getEffect).toList();
    }

    private int minEffectLength(List<MobEffectInstance> effects) {
        // Workaround for final local requirement in lambda
        AtomicInteger shortestEffect = new AtomicInteger(0);
        // Zero durations are skipped: for durations [0, 600, 300] the running value goes 0, 600,
        // then 300. The result is 0 only when no effect has a non-zero duration.
        effects.forEach(instance -> shortestEffect.set(nonZeroMin(shortestEffect.get(), instance.getDuration())));
        return shortestEffect.get();
    }

    /**
     * Treats zero as "no value yet", so the other argument wins. Two zeros give zero.
     */
    private int nonZeroMin(int first, int second) {
        if (first == 0) return second;
        if (second == 0) return first;
        return Math.min(first, second);
    }
}
