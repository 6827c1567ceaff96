// Stand-in for Minecraft's packet buffer: the in-process connection writes payloads through it.
package net.minecraft.network;

import java.util.ArrayDeque;

public class RegistryFriendlyByteBuf {
  private final ArrayDeque<Integer> ints = new ArrayDeque<>();

  public void writeInt(int value) {
    ints.add(value);
  }

  public int readInt() {
    return ints.remove();
  }
}
