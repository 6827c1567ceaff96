// Stand-in for Ars Nouveau's radial menu.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;

public class RadialMenu<T> {
  private final IntConsumer setSelectedSlot;
  private final List<RadialMenuSlot<T>> radialMenuSlots;
  final DrawCallback<T> drawCallback;

  public RadialMenu(IntConsumer setSelectedSlot, List<RadialMenuSlot<T>> radialMenuSlots, DrawCallback<T> drawCallback) {
    this.setSelectedSlot = setSelectedSlot;
    this.radialMenuSlots = radialMenuSlots;
    this.drawCallback = drawCallback;
  }

  public List<RadialMenuSlot<T>> getRadialMenuSlots() {
    return radialMenuSlots;
  }

  void setSelectedSlot(int slot) {
    setSelectedSlot.accept(slot);
  }

  public interface DrawCallback<T> {
    void accept(T item, GuiGraphics graphics, int positionX, int positionY);
  }
}
