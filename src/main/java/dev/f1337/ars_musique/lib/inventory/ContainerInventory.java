/*
 * Reads slots of a vanilla Container through a slot count and a per-slot getter.
 */
package dev.f1337.ars_musique.lib.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ContainerInventory {
    private final Container container;

    public ContainerInventory(Container container) {
        this.container = container;
    }

    public int getSlots() {
        return container.getContainerSize();
    }

    public ItemStack getStackInSlot(int slot) {
        // Returns whatever the container returns for the index; any bounds check is left to the
        // container.
        return container.getItem(slot);
    }
}
