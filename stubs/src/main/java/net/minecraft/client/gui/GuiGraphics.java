// Stand-in for Minecraft's GuiGraphics: there is no renderer here, so each draw is written down as text.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
  private final StringBuilder drawn = new StringBuilder();

  public void drawString(String text) {
    drawn.append(text);
  }

  public void renderItem(ItemStack stack, int x, int y) {
    drawn.append(" [").append(stack).append(']');
  }

  public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    drawn.append(" [").append(texture).append(']');
  }

  @Override
  public String toString() {
    return drawn.toString();
  }
}
