// Stand-in for Ars Nouveau's radial menu screen.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiRadialMenu<T> extends Screen {
  protected final RadialMenu<T> radialMenu;

  public GuiRadialMenu(RadialMenu<T> radialMenu) {
    super(Component.empty());
    this.radialMenu = radialMenu;
  }

  /**
   * This stub writes each slot as a line of text (index, name and icons) instead of drawing Ars
   * Nouveau's ring of slots.
   */
  @Override
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    var slots = radialMenu.getRadialMenuSlots();
    for (int i = 0; i < slots.size(); i++) {
      var slot = slots.get(i);
      graphics.drawString((i == 0 ? "" : "\n") + i + ": " + slot.slotName() + " |");
      radialMenu.drawCallback.accept(slot.primarySlotIcon(), graphics, 0, 0);
      graphics.drawString(" |");
      slot.secondarySlotIcons().forEach(icon -> radialMenu.drawCallback.accept(icon, graphics, 0, 0));
    }
  }

  // A click on a slot picks it, and the menu closes.
  public void selectSlot(int slot) {
    onClose();
    radialMenu.setSelectedSlot(slot);
  }
}
