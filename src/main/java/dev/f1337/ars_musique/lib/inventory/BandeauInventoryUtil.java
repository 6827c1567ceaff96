/*
 * Wraps the player's inventory in a new ContainerInventory on every call.
 */
package dev.f1337.ars_musique.lib.inventory;

import net.minecraft.world.entity.player.Player;

public class BandeauInventoryUtil {
    public static ContainerInventory getPlayerInventory(Player player) {
        return new ContainerInventory(player.getInventory());
    }
}
