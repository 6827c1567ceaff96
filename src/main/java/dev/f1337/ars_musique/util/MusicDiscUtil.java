/*
 * Decides whether a stack counts as a music disc.
 */
package dev.f1337.ars_musique.util;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;

public class MusicDiscUtil {
  public static boolean isMusicDisc(ItemStack stack) {
    // Membership in the common music-disc tag decides, so other mods' discs count if they are
    // tagged.
    return stack.is(Tags.Items.MUSIC_DISCS);
  }
}
