// Stand-in for Ars Nouveau's data components, only the multi-potion one.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;

import net.minecraft.core.component.DataComponentType;

public class DataComponentRegistry {
  public static final DataComponentType<MultiPotionContents> MULTI_POTION = new DataComponentType<>("ars_nouveau:multi_potion");
}
