/*
 * Bridges to the optional Ars Elemental mod through the mod list, the Curios inventory and the
 * registries. getFocus reports the first worn ISchoolFocus as a string key, and the rage lookup
 * falls back to a caller-given effect. The package-private foci and item helpers are shared with
 * ArsElemancyCompatibility, whose Documentation classes feed fixed item ids to the documentation
 * pages.
 */
package dev.f1337.ars_musique.compatibility;

import com.alexthw.sauce.api.item.ISchoolFocus;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;

// Ars Elemental is optional, so its items and effects are looked up by id.
public class ArsElementalCompatibility {
  public static final String MODID = "ars_elemental";

  public static boolean isLoaded() {
    return ModList.get().isLoaded(MODID);
  }

  // The worn focus's item id is its key in BardsFocusEffects; "" maps to no effects.
  public static String getFocus(LivingEntity player) {
    // With the mod absent, the result is "" without searching the Curios inventory.
    if (!isLoaded()) return "";

    // Only the first matching curio counts; with no Curios inventory or no focus worn, the result
    // is "".
    return CuriosApi.getCuriosInventory(player)
        .flatMap(curios -> curios.findFirstCurio(stack -> stack.getItem() instanceof ISchoolFocus))
        .map(result -> result.stack().getItem().toString())
        .orElse("");
  }

  /**
   * Returns the registered ars_elemental:rage effect when there is one, otherwise the given
   * default.
   */
  public static Holder<MobEffect> getEffectRageOrDefault(Holder<MobEffect> defaultEffect) {
    if (!isLoaded()) return defaultEffect;

    return BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.fromNamespaceAndPath(MODID, "rage"))
        .<Holder<MobEffect>>map(holder -> holder)
        .orElse(defaultEffect);
  }

  // Sorted, so generated pages keep their order.
  static List<ItemLike> foci(String modId) {
    // Keeps ids in the given namespace and orders them by their full id string, so
    // ars_elemental:air_focus comes before ars_elemental:earth_focus; it then keeps only
    // ISchoolFocus items.
    return BuiltInRegistries.ITEM.keySet().stream()
        .filter(id -> id.getNamespace().equals(modId))
        .sorted((a, b) -> a.toString().compareTo(b.toString()))
        .map(BuiltInRegistries.ITEM::get)
        .filter(item -> item instanceof ISchoolFocus)
        .<ItemLike>map(item -> item)
        .toList();
  }

  static ItemLike item(String modId, String path) {
    // Item lookups use the item registry's default entry, air, for an id that is not registered.
    return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, path));
  }

  /**
   * Fixed ids that the documentation pages use.
   */
  public static class Documentation {
    public static List<ItemLike> getFoci() {
      return foci(MODID);
    }

    public static ItemLike focusDebug() {
      return item(MODID, "debug_icon");
    }

    public static ItemLike focusNecro() {
      return item(MODID, "necrotic_focus");
    }

    public static ItemLike focusAirLesser() {
      return item(MODID, "lesser_air_focus");
    }

    public static ItemLike focusAirGreater() {
      return item(MODID, "air_focus");
    }

    public static ItemLike focusEarthLesser() {
      return item(MODID, "lesser_earth_focus");
    }

    public static ItemLike focusEarthGreater() {
      return item(MODID, "earth_focus");
    }

    public static ItemLike focusFireLesser() {
      return item(MODID, "lesser_fire_focus");
    }

    public static ItemLike focusFireGreater() {
      return item(MODID, "fire_focus");
    }

    public static ItemLike focusWaterLesser() {
      return item(MODID, "lesser_water_focus");
    }

    public static ItemLike focusWaterGreater() {
      return item(MODID, "water_focus");
    }
  }
}
