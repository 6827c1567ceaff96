/*
 * Immutable radial menu entry: the inventory slot and playlist position of a disc, the stack shown
 * as its icon, its label, and the procedure the menu runs when it is picked.
 */
package dev.f1337.ars_musique.client.gui.radial_menu;

import dev.f1337.ars_musique.lib.BardsJukeboxSong;
import dev.f1337.ars_musique.util.function.Procedure4;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MusicDiscMenuItem {
  /**
   * Index into the player's inventory, which MusicController reads again on play; it is -1 for
   * entries with no disc.
   */
  private final int inventorySlot;
  /**
   * Position in the playlist; it is also -1 for effect and icon entries.
   */
  private final int playlistIndex;
  private final ItemStack itemStack;
  private final Component description;
  /**
   * Called by the radial menu with the picked slot index, the player and this item.
   */
  private final Procedure4<Integer, Player, MusicDiscMenuItem> procedure;

  public MusicDiscMenuItem(int inventorySlot, int playlistIndex, ItemStack itemStack, Component description,
      Procedure4<Integer, Player, MusicDiscMenuItem> procedure) {
    this.inventorySlot = inventorySlot;
    this.playlistIndex = playlistIndex;
    this.itemStack = itemStack;
    this.description = description;
    this.procedure = procedure;
  }

  // Labelled with the song's name.
  public MusicDiscMenuItem(int inventorySlot, int playlistIndex, ItemStack itemStack,
      Procedure4<Integer, Player, MusicDiscMenuItem> procedure) {
    // BardsJukeboxSong.componentFromItem gives the song's description, or the stack's hover name
    // when the stack has no song.
    this(inventorySlot, playlistIndex, itemStack, BardsJukeboxSong.componentFromItem(itemStack), procedure);
  }

  public int inventorySlot() {
    return inventorySlot;
  }

  public int playlistIndex() {
    return playlistIndex;
  }

  public ItemStack itemStack() {
    return itemStack;
  }

  public Component description() {
    return description;
  }

  public Procedure4<Integer, Player, MusicDiscMenuItem> procedure() {
    return procedure;
  }
}
