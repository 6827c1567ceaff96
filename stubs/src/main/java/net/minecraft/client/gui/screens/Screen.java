// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  /**
   * The title is dropped here, whereas Minecraft's Screen keeps it.
   */
  protected Screen(Component title) {
  }

  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
  }

  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    return false;
  }

  public void onClose() {
    Minecraft.getInstance().setScreen(null);
  }
}
