// Stand-in for Ars Nouveau's fortune glyph.
package com.hollingsworth.arsnouveau.common.spell.augment;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public class AugmentFortune extends AbstractSpellPart {
  public static final AugmentFortune INSTANCE = new AugmentFortune();

  private AugmentFortune() {
    super("fortune");
  }
}
