// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
  private final Holder<MobEffect> effect;
  private int duration;
  private int amplifier;

  public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
    this.effect = effect;
    this.duration = duration;
    this.amplifier = amplifier;
  }

  public Holder<MobEffect> getEffect() {
    return effect;
  }

  public int getDuration() {
    return duration;
  }

  public int getAmplifier() {
    return amplifier;
  }

  public boolean endsWithin(int ticks) {
    return duration <= ticks;
  }

  // As the game merges a re-added effect: a higher amplifier wins, else a longer duration.
  public boolean update(MobEffectInstance other) {
    if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
      amplifier = other.amplifier;
      duration = other.duration;
      return true;
    }
    return false;
  }

  // Counts one tick down; false once the effect has run out.
  public boolean tick() {
    return --duration > 0;
  }

  @Override
  public String toString() {
    return effect.value().getDisplayName().getString() + " " + (amplifier + 1) + " (" + duration + " ticks)";
  }
}
