// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
  public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
  private final String name;
  private int clicks;

  /**
   * Unlike Minecraft's, this doesn't add itself to ALL and ignores key and category.
   */
  public KeyMapping(String name, int keyCode, String category) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void click() {
    clicks++;
  }

  public boolean consumeClick() {
    if (clicks == 0) return false;
    clicks--;
    return true;
  }
}
