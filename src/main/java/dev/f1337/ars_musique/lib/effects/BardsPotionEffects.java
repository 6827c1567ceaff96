/*
 * Reads effects from an item stack's multi-potion data component instead of a fixed table. The
 * unfiltered list passes the stored effects through unchanged. The monster and player lists
 * rebuild each effect with the same effect and amplifier but a duration passed through
 * getAdjustedDuration.
 */
package dev.f1337.ars_musique.lib.effects;

import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import static dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig.getAdjustedDuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class BardsPotionEffects implements IMapBandeauEffects<ItemStack> {
    @Override
    public @NotNull List<MobEffectInstance> getMonsterEffectsForKey(ItemStack effectKey) {
        // Only the duration is changed; effect and amplifier are taken from the stored instance.
        return getUnfilteredEffectsForKey(effectKey)
            .stream()
            .filter(IMapBandeauEffects::isMonsterEffect)
            .map(it -> new MobEffectInstance(
                    it.getEffect(),
                    getAdjustedDuration(it.getDuration()),
                    it.getAmplifier()
            ))
            .toList();
    }

    @Override
    public @NotNull List<MobEffectInstance> getPlayerEffectsForKey(ItemStack effectKey) {
        return getUnfilteredEffectsForKey(effectKey)
            .stream()
            .filter(IMapBandeauEffects::isPlayerEffect)
            .map(it -> new MobEffectInstance(
                    it.getEffect(),
                    getAdjustedDuration(it.getDuration()),
                    it.getAmplifier()
            ))
            .toList();
    }

    @Override
    public @NotNull List<MobEffectInstance> getUnfilteredEffectsForKey(ItemStack disc) {
        List<MobEffectInstance> effects = new ArrayList<>();
        // A stack without the component returns null here, which leaves the list empty.
        MultiPotionContents potionProvider = disc.get(DataComponentRegistry.MULTI_POTION);
        if (potionProvider != null) {
            potionProvider.contents().getAllEffects().forEach(effects::add);
        }
        return effects;
    }

    @Override
    public @NotNull Set<ItemStack> getEffectsKeys() {
        // Stacks have no fixed key set, so an empty set is returned and keys come only from the
        // stack passed in.
        return Set.of();
    }
}
