// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound) {
  /**
   * Pitch is ignored, and two instances of one sound are equal, unlike Minecraft's distinct
   * objects.
   */
  public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
    return new SimpleSoundInstance(sound.value());
  }

  @Override
  public String toString() {
    return sound.getLocation().toString();
  }
}
