// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
  final Map<DataComponentType<?>, Object> components;

  public Item(Properties properties) {
    this.components = properties.components;
  }

  @Override
  public Item asItem() {
    return this;
  }

  public String getDescriptionId() {
    var id = BuiltInRegistries.ITEM.getKey(this);
    return "item." + id.getNamespace() + "." + id.getPath();
  }

  public Component getDescription() {
    return Component.translatable(getDescriptionId());
  }

  public ItemStack getDefaultInstance() {
    return new ItemStack(this);
  }

  @Override
  public String toString() {
    return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
  }

  public static class Properties {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public <T> Properties component(DataComponentType<T> type, T value) {
      components.put(type, value);
      return this;
    }

    public Properties stacksTo(int size) {
      // Stack size is ignored here, whereas Minecraft's records it.
      return this;
    }
  }
}
