// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
  private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();

  public Holder.Reference<T> register(ResourceLocation id, T value) {
    var holder = new Holder.Reference<>(id, value);
    // A repeated id overwrites here, whereas Minecraft's registry throws.
    byId.put(id, holder);
    return holder;
  }

  public T get(ResourceLocation id) {
    var holder = byId.get(id);
    // An unknown id gives null; Minecraft's item registry gives its default, air.
    return holder == null ? null : holder.value();
  }

  public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
    return Optional.ofNullable(byId.get(id));
  }

  public ResourceLocation getKey(T value) {
    return byId.values().stream().filter(h -> h.value() == value).map(Holder.Reference::id).findFirst().orElse(null);
  }

  public Set<ResourceLocation> keySet() {
    return byId.keySet();
  }
}
