// Stand-in for Minecraft's Entity: a named thing with an id, a level and a position.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
  private final Level level;
  private final String name;
  public int tickCount;
  private double x, y, z;

  public Entity(Level level, String name) {
    this.level = level;
    this.name = name;
    level.addFreshEntity(this);
  }

  // From the name, so the client's and the server's copy of a player share it.
  public UUID getUUID() {
    return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
  }

  public Level level() {
    return level;
  }

  public Level getCommandSenderWorld() {
    return level;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public BlockPos blockPosition() {
    return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public void tick() {
    tickCount++;
  }

  @Override
  public String toString() {
    return name;
  }
}
