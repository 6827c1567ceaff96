// Stand-in for Minecraft's SoundManager: a sound is active from play until stop (no audio device here).
package net.minecraft.client.sounds;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
  private final Set<SimpleSoundInstance> active = new LinkedHashSet<>();

  public void play(SimpleSoundInstance sound) {
    active.add(sound);
  }

  public void stop(SimpleSoundInstance sound) {
    active.remove(sound);
  }

  public boolean isActive(SimpleSoundInstance sound) {
    return active.contains(sound);
  }

  public Set<SimpleSoundInstance> getActive() {
    return active;
  }
}
