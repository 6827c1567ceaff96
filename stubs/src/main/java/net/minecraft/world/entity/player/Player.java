// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's Player is abstract.
 */
public class Player extends LivingEntity {
  private final Inventory inventory = new Inventory();

  public Player(Level level, String name) {
    super(level, name);
  }

  public Inventory getInventory() {
    return inventory;
  }
}
