// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
  private final boolean clientSide;
  private final List<Entity> entities = new ArrayList<>();
  private long gameTime;

  public Level(boolean clientSide) {
    this.clientSide = clientSide;
  }

  public boolean isClientSide() {
    return clientSide;
  }

  public long getGameTime() {
    return gameTime;
  }

  public void addFreshEntity(Entity entity) {
    entities.add(entity);
  }

  public List<Entity> getEntities() {
    return entities;
  }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
    // Tests each entity's position, not its bounding box as Minecraft does, against the box.
    return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
  }

  public void tick() {
    gameTime++;
    entities.forEach(Entity::tick);
  }
}
