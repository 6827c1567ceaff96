/*
 * Radial menu entry that shows a mob effect instead of a disc; it has no slot, no playlist
 * position (both -1) and a no-op procedure, so picking it does nothing.
 */
package dev.f1337.ars_musique.client.gui.radial_menu;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class EffectsMenuItem extends MusicDiscMenuItem {
  private final Holder<MobEffect> effect;

  public EffectsMenuItem(Holder<MobEffect> effect) {
    // The empty stack makes drawIcon in GuiJukeboxRadialMenu use the effect's texture instead of
    // an item.
    super(-1, -1, ItemStack.EMPTY, effect.value().getDisplayName(), (i, p, m) -> {});
    this.effect = effect;
  }

  public Holder<MobEffect> effect() {
    return effect;
  }
}
