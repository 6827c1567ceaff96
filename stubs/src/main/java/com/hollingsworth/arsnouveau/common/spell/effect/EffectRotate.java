// Stand-in for Ars Nouveau's rotate glyph.
package com.hollingsworth.arsnouveau.common.spell.effect;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;

public class EffectRotate extends AbstractSpellPart {
  public static final EffectRotate INSTANCE = new EffectRotate();

  private EffectRotate() {
    super("rotate");
  }
}
