// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class MobEffect {
  private final MobEffectCategory category;
  /**
   * Kept but never read here; Minecraft's MobEffect exposes it through getColor.
   */
  private final int color;

  protected MobEffect(MobEffectCategory category, int color) {
    this.category = category;
    this.color = color;
  }

  public MobEffectCategory getCategory() {
    return category;
  }

  public String getDescriptionId() {
    var id = BuiltInRegistries.MOB_EFFECT.getKey(this);
    return "effect." + id.getNamespace() + "." + id.getPath();
  }

  public Component getDisplayName() {
    return Component.translatable(getDescriptionId());
  }
}
