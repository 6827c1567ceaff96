/*
 * Reads jukebox song data from item stacks: the song itself, a display name for menus, and the
 * string key used by the disc effects.
 */
package dev.f1337.ars_musique.lib;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;

import org.jetbrains.annotations.Nullable;

public class BardsJukeboxSong {
    // The disc's item id, its key in BardsMusicDiscEffects.
    public static String songIdFromItemStack(ItemStack stack) {
        return stack.getItem().toString();
    }

    public static Component componentFromItem(ItemStack stack) {
        final var song = songFromItem(stack);
        // A stack with no song is labelled with its hover name instead.
        return song == null ? stack.getHoverName() : song.description();
    }

    @Nullable
    public static JukeboxSong songFromItem(ItemStack stack) {
        // Null when the stack has no jukebox-playable component.
        final var playable = stack.get(DataComponents.JUKEBOX_PLAYABLE);
        return playable == null ? null : playable.song().value();
    }
}
