/*
 * Empty client-bound notice that stops the receiving player's jukebox songs when the server
 * reports the bandeau removed.
 */
package dev.f1337.ars_musique.network.jukebox;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.BardsJukeboxClient;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BandeauUnequippedPacket() implements CustomPacketPayload {
  public static final Type<BandeauUnequippedPacket> TYPE = new Type<>(ArsMusique.prefix("bandeau_unequipped"));
  /**
   * A unit codec writes no bytes, so the packet type alone carries the message.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, BandeauUnequippedPacket> STREAM_CODEC =
      StreamCodec.unit(new BandeauUnequippedPacket());

  @Override
  public Type<BandeauUnequippedPacket> type() {
    return TYPE;
  }

  /**
   * Runs on the client, where context.player() is the local player.
   */
  public static void handle(BandeauUnequippedPacket packet, IPayloadContext context) {
    final var jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(context.player());
    // A player with no jukebox client has nothing to stop.
    if (jukebox != null) {
      jukebox.stopSongsForPlayer(context.player());
    }
  }
}
