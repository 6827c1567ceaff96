package dev.f1337.ars_musique.common.items;

import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BardsBandeau extends Item implements ICurioItem {
  // The server re-applies effects only as they run out, so a report each second keeps them on.
  private static final int REPORT_INTERVAL_TICKS = 20;

  public BardsBandeau() {
    super(new Item.Properties().stacksTo(1));
  }

  // The bard's jukebox runs on the client, which tells the server what plays.
  @Override
  public void curioTick(SlotContext slotContext, ItemStack stack) {
    if (!(slotContext.entity() instanceof Player player)) return;

    final var jukebox = BardsJukeboxClient.getJukeboxClientForPlayer(player);
    if (jukebox == null) return;

    jukebox.updateIsPlaying();
    final var nextSong = jukebox.nextSong();

    if (nextSong != null) {
      jukebox.playSongFromPlayerInventory(player, nextSong);
    } else if (!jukebox.isPlaying() || player.tickCount % REPORT_INTERVAL_TICKS != 0) {
      return;
    }

    NetworkManager.sendToServer(new JukeboxNowPlayingPacket(jukebox.getNowPlayingInventorySlot()));
  }
}
