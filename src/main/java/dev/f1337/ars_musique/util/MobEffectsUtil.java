/*
 * Turns lists of mob effects into display components or localized names, in the list's order.
 */
package dev.f1337.ars_musique.util;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;

public class MobEffectsUtil {
  public static Component effectComponent(Holder<MobEffect> effect) {
    return effect.value().getDisplayName();
  }

  public static List<Component> effectsComponents(List<Holder<MobEffect>> effects,
      Function<Holder<MobEffect>, Component> toComponent) {
    // The caller's function chooses each effect's component.
    return effects.stream().map(toComponent).toList();
  }

  public static List<String> effectsNames(List<Holder<MobEffect>> effects, Function<Component, String> localization) {
    // Uses each effect's display name, then the caller's function to turn it into a string, such
    // as Localization's lookup.
    return effectsComponents(effects, MobEffectsUtil::effectComponent).stream().map(localization).toList();
  }
}
