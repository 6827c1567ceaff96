/*
 * Looks up Ars Elemancy items by registry id, so this mod has no compile-time dependency on them.
 * Documentation exposes the foci that the documentation pages show, reusing the item and foci
 * lookups from ArsElementalCompatibility with this namespace.
 */
package dev.f1337.ars_musique.compatibility;

import java.util.List;

import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModList;

public class ArsElemancyCompatibility {
  public static final String MODID = "ars_elemancy";

  /**
   * True only when Ars Elemancy is in the loaded mod list.
   */
  public static boolean isLoaded() {
    return ModList.get().isLoaded(MODID);
  }

  public static class Documentation {
    public static List<ItemLike> getFoci() {
      // Gives the ars_elemancy items that implement ISchoolFocus, sorted by id.
      return ArsElementalCompatibility.foci(MODID);
    }

    public static ItemLike focusElemancer() {
      // Each focus getter below resolves one fixed id in the ars_elemancy namespace through
      // ArsElementalCompatibility.item.
      return ArsElementalCompatibility.item(MODID, "elemancer_focus");
    }

    public static ItemLike focusCinder() {
      return ArsElementalCompatibility.item(MODID, "cinder_focus");
    }

    public static ItemLike focusLava() {
      return ArsElementalCompatibility.item(MODID, "lava_focus");
    }

    public static ItemLike focusMire() {
      return ArsElementalCompatibility.item(MODID, "mire_focus");
    }

    public static ItemLike focusSilt() {
      return ArsElementalCompatibility.item(MODID, "silt_focus");
    }

    public static ItemLike focusTempest() {
      return ArsElementalCompatibility.item(MODID, "tempest_focus");
    }

    public static ItemLike focusVapor() {
      return ArsElementalCompatibility.item(MODID, "vapor_focus");
    }
  }
}
