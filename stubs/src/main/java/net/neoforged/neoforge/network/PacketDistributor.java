// Stand-in for NeoForge's PacketDistributor: hands a payload, written and read back through its codec, to the other side.
package net.neoforged.neoforge.network;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
  public static void sendToServer(CustomPacketPayload payload) {
    deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().getServerPlayer());
  }

  // Only the single-player client is connected.
  public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
    if (player.getUUID().equals(Minecraft.getInstance().player.getUUID())) {
      deliver(PayloadRegistrar.TO_CLIENT, payload, Minecraft.getInstance().player);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> handlers, CustomPacketPayload payload, Player receiver) {
    var registration = (PayloadRegistrar.Registration<T>) handlers.get(payload.type());
    var buffer = new RegistryFriendlyByteBuf();
    registration.codec().encode(buffer, (T) payload);
    registration.handler().handle(registration.codec().decode(buffer), () -> receiver);
  }
}
