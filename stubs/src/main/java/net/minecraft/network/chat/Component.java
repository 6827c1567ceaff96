// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public record Component(String key, boolean translate, Object[] args) {
  public static Component literal(String text) {
    return new Component(text, false, new Object[0]);
  }

  public static Component empty() {
    return literal("");
  }

  public static Component translatable(String key, Object... args) {
    return new Component(key, true, args);
  }

  public String getString() {
    if (!translate) return key;
    var resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
    // A bad pattern or too few args throws here, whereas Minecraft falls back to the key.
    return String.format(Language.getInstance().getOrDefault(key), resolved);
  }

  @Override
  public String toString() {
    return getString();
  }
}
