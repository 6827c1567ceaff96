// Stand-in for Ars Nouveau's delay glyph.
package com.hollingsworth.arsnouveau.common.spell.effect;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public class EffectDelay extends AbstractSpellPart {
  public static final EffectDelay INSTANCE = new EffectDelay();

  private EffectDelay() {
    super("delay");
  }
}
