// Stand-in for FML's config events, posted on the mod's bus when its config loads or reloads.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
  public static class Loading extends ModConfigEvent {
  }

  public static class Reloading extends ModConfigEvent {
  }
}
