// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
  /**
   * There is no count here, so a stack is empty only when it has no item; Minecraft's is also
   * empty at count 0 or for air.
   */
  public static final ItemStack EMPTY = new ItemStack(null);
  private final Item item;
  private final Map<DataComponentType<?>, Object> components;

  public ItemStack(ItemLike item) {
    this.item = item == null ? null : item.asItem();
    this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
  }

  public Item getItem() {
    return item;
  }

  public boolean isEmpty() {
    return item == null;
  }

  public boolean is(Item other) {
    return item == other;
  }

  public boolean is(TagKey<Item> tag) {
    return tag.contains(item);
  }

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<? extends T> type) {
    return (T) components.get(type);
  }

  public <T> void set(DataComponentType<? super T> type, T value) {
    components.put(type, value);
  }

  public Component getHoverName() {
    return item.getDescription();
  }

  public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
    return a.item == b.item && Objects.equals(a.components, b.components);
  }

  @Override
  public String toString() {
    return isEmpty() ? "empty" : item.toString();
  }
}
