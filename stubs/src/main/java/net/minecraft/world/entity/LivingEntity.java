// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
  private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = Maps.newHashMap();

  public LivingEntity(Level level, String name) {
    super(level, name);
  }

  public MobEffectInstance getEffect(Holder<MobEffect> effect) {
    return activeEffects.get(effect);
  }

  public boolean hasEffect(Holder<MobEffect> effect) {
    return activeEffects.containsKey(effect);
  }

  /**
   * No can-be-affected check or event here, unlike Minecraft's.
   */
  public boolean addEffect(MobEffectInstance instance) {
    var existing = activeEffects.putIfAbsent(instance.getEffect(), instance);
    return existing == null || existing.update(instance);
  }

  public boolean removeEffect(Holder<MobEffect> effect) {
    return activeEffects.remove(effect) != null;
  }

  public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
    return activeEffects;
  }

  @Override
  public void tick() {
    super.tick();
    // Only counts down; Minecraft's effects also act each tick.
    activeEffects.values().removeIf(instance -> !instance.tick());
  }
}
