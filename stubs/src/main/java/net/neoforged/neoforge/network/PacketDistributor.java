// Stand-in for NeoForge's PacketDistributor: hands a payload to the other side's handler, in process.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
  public static void sendToServer(CustomPacketPayload payload) {
    deliver(PayloadRegistrar.TO_SERVER.get(payload.type()), payload, Minecraft.getInstance().getServerPlayer());
  }

  // Only the single-player client is connected.
  public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
    if (player.getUUID().equals(Minecraft.getInstance().player.getUUID())) {
      deliver(PayloadRegistrar.TO_CLIENT.get(payload.type()), payload, Minecraft.getInstance().player);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> void deliver(IPayloadHandler<T> handler, CustomPacketPayload payload, Player receiver) {
    // The payload is passed as is, not encoded with its codec, and handled at once on the caller's
    // thread.
    handler.handle((T) payload, () -> receiver);
  }
}
