// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
  private final Registry<R> registry;
  private final ResourceLocation id;

  DeferredHolder(Registry<R> registry, ResourceLocation id) {
    this.registry = registry;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Looked up in the registry on each call, with no unbound check, unlike NeoForge, which
    // throws.
    return (T) registry.get(id);
  }

  @Override
  public R value() {
    return get();
  }

  public ResourceLocation getId() {
    return id;
  }

  @Override
  public String getRegisteredName() {
    return id.toString();
  }
}
