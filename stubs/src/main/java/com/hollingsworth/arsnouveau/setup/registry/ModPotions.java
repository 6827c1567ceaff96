// Stand-in for Ars Nouveau's effects, only those the mod uses.
package com.hollingsworth.arsnouveau.setup.registry;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;

public class ModPotions {
  public static final Holder<MobEffect> BLAST_EFFECT = register("blast", HARMFUL);
  public static final Holder<MobEffect> BOUNCE_EFFECT = register("bounce", BENEFICIAL);
  public static final Holder<MobEffect> DEFENCE_EFFECT = register("defence", BENEFICIAL);
  public static final Holder<MobEffect> FREEZING_EFFECT = register("freezing", HARMFUL);
  public static final Holder<MobEffect> HEX_EFFECT = register("hex", HARMFUL);
  public static final Holder<MobEffect> MANA_REGEN_EFFECT = register("mana_regen", BENEFICIAL);
  public static final Holder<MobEffect> RECOVERY_EFFECT = register("recovery", BENEFICIAL);
  public static final Holder<MobEffect> SHOCKED_EFFECT = register("shocked", HARMFUL);
  public static final Holder<MobEffect> SNARE_EFFECT = register("snare", HARMFUL);
  public static final Holder<MobEffect> SOAKED_EFFECT = register("soaked", BENEFICIAL);
  public static final Holder<MobEffect> SPELL_DAMAGE_EFFECT = register("spell_damage", BENEFICIAL);

  /**
   * Each is a bare MobEffect with colour 0 and no action of its own, whereas Ars Nouveau registers
   * its effects with their own classes.
   */
  private static Holder<MobEffect> register(String id, MobEffectCategory category) {
    return MobEffects.register("ars_nouveau:" + id, category);
  }
}
