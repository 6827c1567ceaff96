// Stand-in for NeoForge's GatherDataEvent, posted on the mod bus by the data run.
package net.neoforged.neoforge.data.event;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;

public class GatherDataEvent extends Event {
  private final DataGenerator generator;

  public GatherDataEvent(DataGenerator generator) {
    this.generator = generator;
  }

  public DataGenerator getGenerator() {
    return generator;
  }

  public boolean includeClient() {
    return true;
  }
}
