/*
 * Empty client-bound notice. On receipt, the client finds the disc in the slot its jukebox reports
 * as now playing and removes a potion charge from that stack.
 */
package dev.f1337.ars_musique.network.bandeau;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.BardsBandeauEffectsApplier;
import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// The client's copy of the playing disc loses a charge as the server's did.
public record DecrementDiscPotionChargesPacket() implements CustomPacketPayload {
  public static final Type<DecrementDiscPotionChargesPacket> TYPE = new Type<>(ArsMusique.prefix("decrement_disc_potion_charges"));
  /**
   * A unit codec writes no bytes, and every decode yields this one instance.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, DecrementDiscPotionChargesPacket> STREAM_CODEC =
      StreamCodec.unit(new DecrementDiscPotionChargesPacket());

  @Override
  public Type<DecrementDiscPotionChargesPacket> type() {
    return TYPE;
  }

  /**
   * Registered as play-to-client, so context.player() is the local player.
   */
  public static void handle(DecrementDiscPotionChargesPacket packet, IPayloadContext context) {
    final var jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(context.player());
    // Without a jukebox client the notice is ignored.
    if (jukebox == null) return;

    final var inventory = BandeauInventoryUtil.getPlayerInventory(context.player());
    // The slot comes from the client's own jukebox state, not from the packet.
    BardsBandeauEffectsApplier.decrementPotionCharges(inventory.getStackInSlot(jukebox.getNowPlayingInventorySlot()));
  }
}
