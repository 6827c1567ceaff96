/*
 * Client-to-server report of the inventory slot whose disc the bardic jukebox is playing. The
 * server applies the bandeau effects for that slot only when the player lacks bardic inspiration
 * or has it expiring. Frequent reports therefore renew the effects rather than reapply them.
 */
package dev.f1337.ars_musique.network.jukebox;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.lib.BardsJukeboxServer;
import dev.f1337.ars_musique.lib.effects.IMapBandeauEffects;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record JukeboxNowPlayingPacket(int slot) implements CustomPacketPayload {
  public static final Type<JukeboxNowPlayingPacket> TYPE = new Type<>(ArsMusique.prefix("jukebox_now_playing"));
  /**
   * The slot travels as a single int.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, JukeboxNowPlayingPacket> STREAM_CODEC =
      StreamCodec.composite(ByteBufCodecs.INT, JukeboxNowPlayingPacket::slot, JukeboxNowPlayingPacket::new);

  @Override
  public Type<JukeboxNowPlayingPacket> type() {
    return TYPE;
  }

  // Applying only as the inspiration runs out keeps the effects on without stacking them.
  public static void handle(JukeboxNowPlayingPacket packet, IPayloadContext context) {
    // Registered as play-to-server; any sender that is not a ServerPlayer is ignored.
    if (!(context.player() instanceof ServerPlayer player)) return;

    final var inspiration = player.getEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT);
    // No inspiration at all means effects are applied; an unexpired one means this report is
    // dropped.
    if (inspiration != null && !IMapBandeauEffects.isEffectExpiring(inspiration)) return;

    final var server = BardsJukeboxServer.getJukeboxServerForPlayer(player);
    if (server != null) {
      // The slot is taken from the client unchanged and passed to the player's jukebox server.
      server.applyEffects(player, packet.slot());
    }
  }
}
