// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.Tags;

/**
 * Every disc here gives comparator output 1 and is added to the music disc tag directly, unlike
 * Minecraft, where each song has its own output.
 */
public class Items {
  public static final Item MUSIC_DISC_CAT = disc("cat", 185);
  public static final Item MUSIC_DISC_BLOCKS = disc("blocks", 345);
  public static final Item MUSIC_DISC_CHIRP = disc("chirp", 185);
  public static final Item MUSIC_DISC_FAR = disc("far", 174);
  public static final Item MUSIC_DISC_MELLOHI = disc("mellohi", 96);
  public static final Item MUSIC_DISC_PIGSTEP = disc("pigstep", 149);

  private static Item disc(String name, int seconds) {
    var sound = new SoundEvent(ResourceLocation.parse("music_disc." + name));
    var song = new JukeboxSong(Holder.direct(sound), Component.translatable("jukebox_song.minecraft." + name), seconds, 1);
    var disc = new Item(new Item.Properties().component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(Holder.direct(song))));
    BuiltInRegistries.ITEM.register(ResourceLocation.parse("music_disc_" + name), disc);
    Tags.Items.MUSIC_DISCS.add(disc);
    return disc;
  }
}
