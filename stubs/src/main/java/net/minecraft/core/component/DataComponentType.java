// Stand-in for Minecraft's data component type: a key for values on an item stack.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
