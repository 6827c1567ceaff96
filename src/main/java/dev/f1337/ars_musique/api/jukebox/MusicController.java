/*
 * Plays a music disc from the player's inventory as a client-side UI sound and tracks whether it
 * still plays. It holds one sound, disc and end time at a time, and starting a song stops the
 * previous one first. A song counts as playing only while the sound manager reports it active and
 * the game-time deadline has not passed, whichever ends first.
 */
package dev.f1337.ars_musique.api.jukebox;

import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem;
import dev.f1337.ars_musique.lib.BardsJukeboxSong;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;
import dev.f1337.ars_musique.util.MusicDiscUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MusicController {
  private SimpleSoundInstance sound;
  private ItemStack disc;
  private Level level;
  private long endsAtGameTime;

  // The slot may have changed since the menu was built.
  public boolean playSongFromPlayerInventory(Player player, ContainerInventory inventory, MusicDiscMenuItem menuItem) {
    // The slot index comes from the menu item, but the stack is read afresh from the inventory.
    final var stack = inventory.getStackInSlot(menuItem.inventorySlot());
    final var song = BardsJukeboxSong.songFromItem(stack);
    // The stack needs both the music-disc tag and a jukebox song component; otherwise nothing
    // changes and false is returned.
    if (!MusicDiscUtil.isMusicDisc(stack) || song == null) {
      return false;
    }

    stopSongsForPlayer(player);
    // A UI sound has no position, so it is heard the same wherever the player moves.
    this.sound = SimpleSoundInstance.forUI(song.soundEvent(), 1.0f);
    this.disc = stack;
    this.level = player.level();
    // For example, game time 1000 and a song of 3600 ticks give a deadline of 4600.
    this.endsAtGameTime = level.getGameTime() + song.lengthInTicks();
    Minecraft.getInstance().getSoundManager().play(this.sound);
    return true;
  }

  public boolean isSongPlaying(Player player, ItemStack stack) {
    // The player is not used; a stack matches the remembered disc when its item and components are
    // equal, so an identical copy in another slot also matches.
    return currentSongIsPlaying() && ItemStack.isSameItemSameComponents(stack, this.disc);
  }

  public void stopSongsForPlayer(Player player) {
    // The player argument is not used; clearing the sound makes every later check report nothing
    // playing.
    if (this.sound != null) {
      Minecraft.getInstance().getSoundManager().stop(this.sound);
      this.sound = null;
    }
  }

  // A song that has run its length is stopped.
  public boolean currentSongIsPlaying() {
    // At game time 4600 with a deadline of 4600 the sound is stopped, even if the sound manager is
    // still playing it.
    if (this.sound != null && this.level.getGameTime() >= this.endsAtGameTime) {
      // Null is passed because stopSongsForPlayer ignores its argument.
      stopSongsForPlayer(null);
    }
    return this.sound != null && Minecraft.getInstance().getSoundManager().isActive(this.sound);
  }
}
