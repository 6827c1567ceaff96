// Stand-in for Minecraft's SimpleSoundInstance: one playing of a sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
  private final SoundEvent sound;

  private SimpleSoundInstance(SoundEvent sound) {
    this.sound = sound;
  }

  public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
    return new SimpleSoundInstance(sound.value());
  }

  @Override
  public String toString() {
    return sound.getLocation().toString();
  }
}
