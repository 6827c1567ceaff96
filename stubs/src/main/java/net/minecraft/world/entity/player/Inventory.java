// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
  private final ItemStack[] items = new ItemStack[36];

  public Inventory() {
    Arrays.fill(items, ItemStack.EMPTY);
  }

  @Override
  public int getContainerSize() {
    return items.length;
  }

  @Override
  public ItemStack getItem(int slot) {
    return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY;
  }

  public void setItem(int slot, ItemStack stack) {
    // An index outside 0 to 35 throws here, whereas Minecraft's ignores it.
    items[slot] = stack;
  }
}
