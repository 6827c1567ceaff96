// Stand-in for Ars Nouveau's reset glyph.
package com.hollingsworth.arsnouveau.common.spell.effect;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public class EffectReset extends AbstractSpellPart {
  public static final EffectReset INSTANCE = new EffectReset();

  private EffectReset() {
    super("reset");
  }
}
