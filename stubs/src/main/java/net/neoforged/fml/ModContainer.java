// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
  final String modId;
  final IEventBus bus = BusBuilder.builder().build();
  final List<ModConfig> configs = new ArrayList<>();

  ModContainer(String modId) {
    this.modId = modId;
  }

  public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
    configs.add(new ModConfig(spec, modId + "-" + type.name().toLowerCase() + ".toml"));
  }
}
