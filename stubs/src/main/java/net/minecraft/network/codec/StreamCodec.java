// Stand-in for Minecraft's StreamCodec: the in-process connection hands payloads over without writing them out.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
  static <B, V> StreamCodec<B, V> unit(V value) {
    return new StreamCodec<>() {};
  }

  static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
    return new StreamCodec<>() {};
  }
}
