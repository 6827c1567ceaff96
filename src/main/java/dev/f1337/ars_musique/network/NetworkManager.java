/*
 * Registers this mod's three custom payloads with their codecs and handlers, and wraps
 * PacketDistributor sends in both directions. The now-playing report goes from client to server;
 * the unequip and charge-decrement notices go from server to client.
 */
package dev.f1337.ars_musique.network;

import dev.f1337.ars_musique.network.bandeau.DecrementDiscPotionChargesPacket;
import dev.f1337.ars_musique.network.jukebox.BandeauUnequippedPacket;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class NetworkManager {
  public static void register(RegisterPayloadHandlersEvent event) {
    // "1" is the protocol version; client and server must register the same version to exchange
    // these payloads.
    event.registrar("1")
        .playToServer(JukeboxNowPlayingPacket.TYPE, JukeboxNowPlayingPacket.STREAM_CODEC, JukeboxNowPlayingPacket::handle)
        .playToClient(BandeauUnequippedPacket.TYPE, BandeauUnequippedPacket.STREAM_CODEC, BandeauUnequippedPacket::handle)
        .playToClient(DecrementDiscPotionChargesPacket.TYPE, DecrementDiscPotionChargesPacket.STREAM_CODEC,
            DecrementDiscPotionChargesPacket::handle);
  }

  public static void sendToPlayerClient(CustomPacketPayload payload, ServerPlayer player) {
    // Sends the payload only to the given player's client.
    PacketDistributor.sendToPlayer(player, payload);
  }

  public static void sendToServer(CustomPacketPayload payload) {
    // Sends from the local client to the server it is connected to.
    PacketDistributor.sendToServer(payload);
  }
}
