/*
 * Keeps per-player server-side jukebox objects and applies the effects of the disc at a given
 * bandeau inventory slot. It also listens for Curios slot changes and tells a player's client when
 * the bandeau is taken off.
 */
package dev.f1337.ars_musique.lib;

import dev.f1337.ars_musique.compatibility.ArsElementalCompatibility;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.jukebox.BandeauUnequippedPacket;
import dev.f1337.ars_musique.registry.ModItems;
import dev.f1337.ars_musique.util.MusicDiscUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

/**
 * Loaded as a mod entry only in the dedicated-server distribution, and registered on the event bus
 * so its static handlers receive game events.
 */
@Mod(value = "ars_musique", dist = Dist.DEDICATED_SERVER)
@EventBusSubscriber(modid = "ars_musique")
public class BardsJukeboxServer {
    /**
     * One jukebox server per player UUID, created on first lookup.
     */
    private static final Map<UUID, BardsJukeboxServer> playerServer = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void curioChange(CurioChangeEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (event.getFrom().is(ModItems.BARDS_BANDEAU.get()) && !event.getTo().is(ModItems.BARDS_BANDEAU.get())) {
                NetworkManager.sendToPlayerClient(new BandeauUnequippedPacket(), player);
            }
        }
    }

    @Nullable
    public static BardsJukeboxServer getJukeboxServerForPlayer(LivingEntity player) {
        // Returns null on the client side and for entities that are not server players.
        if (BardsBandeauEffectsConfig.isClient(player)) {
            return null;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            final var uuid = serverPlayer.getUUID();

            if (!playerServer.containsKey(uuid)) {
                playerServer.put(uuid, new BardsJukeboxServer());
            }

            return playerServer.get(uuid);
        }

        return null;
    }

    /**
     * Reads the stack at the given bandeau inventory slot and applies its effects, passing along
     * the player's focus from the Ars Elemental compatibility layer. It does nothing for a null
     * player or for a slot that does not hold a music disc.
     */
    public void applyEffects(ServerPlayer player, int inventoryIndex) {
        if (player == null) return;

        final var inventory = BandeauInventoryUtil.getPlayerInventory(player);
        final var disc = inventory.getStackInSlot(inventoryIndex);

        if (!MusicDiscUtil.isMusicDisc(disc)) {
            return;
        }

        String focus = ArsElementalCompatibility.getFocus(player);
        BardsBandeauEffectsApplier.applyEffects(player, disc, focus);
    }
}
