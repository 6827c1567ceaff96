// Stand-in for the Ars Elemental and Ars Elemancy foci.
package com.alexthw.ars_elemental.common.items.foci;

import com.alexthw.sauce.api.item.ISchoolFocus;
import com.hollingsworth.arsnouveau.api.spell.SpellSchool;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ElementalFocus extends Item implements ISchoolFocus {
  private final SpellSchool school;

  public ElementalFocus(SpellSchool school) {
    super(new Item.Properties());
    this.school = school;
  }

  @Override
  public SpellSchool getSchool() {
    return school;
  }

  public static void registerAll() {
    BuiltInRegistries.ITEM.register(ResourceLocation.parse("ars_elemental:debug_icon"), new Item(new Item.Properties()));
    for (var school : new String[] {"air", "earth", "fire", "water"}) {
      register("ars_elemental:lesser_" + school + "_focus", school);
      register("ars_elemental:" + school + "_focus", school);
    }
    register("ars_elemental:necrotic_focus", "necromancy");
    for (var school : new String[] {"cinder", "elemancer", "lava", "mire", "silt", "tempest", "vapor"}) {
      register("ars_elemancy:" + school + "_focus", school);
    }
  }

  private static void register(String id, String school) {
    BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new ElementalFocus(new SpellSchool(school)));
  }
}
