// Stand-in for Minecraft's basic codecs, only those the mod uses.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
  StreamCodec<RegistryFriendlyByteBuf, Integer> INT = new StreamCodec<>() {};
}
