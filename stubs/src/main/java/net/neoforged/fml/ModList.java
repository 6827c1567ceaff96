// Stand-in for FML's mod list.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  /**
   * Fixed ids, unlike FML, which lists only mods actually found.
   */
  final List<String> mods = new ArrayList<>(List.of("minecraft", "neoforge", "ars_nouveau", "curios", "sauce", "ars_elemental", "ars_elemancy"));

  public static ModList get() {
    return INSTANCE;
  }

  public boolean isLoaded(String modId) {
    return mods.contains(modId);
  }

  public List<String> getMods() {
    return mods;
  }
}
