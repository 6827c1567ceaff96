// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Members are kept in the key here, not in the registry as in Minecraft.
 */
public record TagKey<T>(ResourceLocation location, Set<T> values) {
  public TagKey(ResourceLocation location) {
    this(location, new HashSet<>());
  }

  public boolean contains(T value) {
    return values.contains(value);
  }

  public void add(T value) {
    values.add(value);
  }
}
