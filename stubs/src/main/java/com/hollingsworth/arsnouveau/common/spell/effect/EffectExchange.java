// Stand-in for Ars Nouveau's exchange glyph.
package com.hollingsworth.arsnouveau.common.spell.effect;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public class EffectExchange extends AbstractSpellPart {
  public static final EffectExchange INSTANCE = new EffectExchange();

  private EffectExchange() {
    super("exchange");
  }
}
