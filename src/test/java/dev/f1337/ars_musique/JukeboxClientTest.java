/*
 * Tests the bard's jukebox from the client side, driving it as a player would through TestWorld.
 * Each test starts a new world in which both copies of the bard wear the bandeau and carry the
 * discs. It then presses the jukebox key, reads the radial menu as one text line per slot, picks a
 * slot by index and reads the first active sound. A pick closes the menu, so a test reopens it
 * before each further pick. Effects are checked on the server's copy of the bard, which shows that
 * a pick reached the server.
 */
package dev.f1337.ars_musique;

import static dev.f1337.ars_musique.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.lib.BardsJukeboxClient.RepeatState;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class JukeboxClientTest {
  @Test
  void theKeyOpensAMenuOfTheCarriedDiscsAndScrollingMovesIt() {
    TestWorld.bard("menu", Items.MUSIC_DISC_CAT, Items.MUSIC_DISC_BLOCKS, Items.MUSIC_DISC_CHIRP, Items.MUSIC_DISC_FAR, Items.MUSIC_DISC_MELLOHI);
    // Slot 0 is the header, slot 1 is repeat and the last slot is shuffle. The inventory holds
    // cat, blocks, chirp, far and mellohi in slots 0 to 4. The first disc, cat, sits in the centre
    // at 4. The next discs, blocks and chirp, run outward from it at 3 and 2. The previous ones,
    // wrapping round to mellohi and then far, sit at 5 and 6.
    var menu = openMenu();

    assertEquals(List.of(
        "0: Pick a disc to play it | [ars_musique:bards_bandeau] |",
        "1: Repeat: off | [ars_nouveau:glyph_rotate] |",
        "2: C418 - chirp | [minecraft:music_disc_chirp] | [minecraft:textures/mob_effect/conduit_power.png]",
        "3: C418 - blocks | [minecraft:music_disc_blocks] | [minecraft:textures/mob_effect/jump_boost.png]",
        "4: C418 - cat | [minecraft:music_disc_cat] | [ars_nouveau:textures/mob_effect/bounce.png]",
        "5: C418 - mellohi | [minecraft:music_disc_mellohi] | [minecraft:textures/mob_effect/instant_health.png]",
        "6: C418 - far | [minecraft:music_disc_far] | [minecraft:textures/mob_effect/night_vision.png]",
        "7: Shuffle | [ars_nouveau:glyph_fortune] |"), menu);

    // A scroll of -1 moves the centre back one disc, from cat in inventory slot 0 to mellohi in
    // the last slot, 4.
    MC.screen.mouseScrolled(0, 0, 0, -1);
    // The view wraps from the first disc to the last.
    assertTrue(shownMenu().get(4).startsWith("4: C418 - mellohi"));
  }

  @Test
  void pickingADiscPlaysItAndTellsTheServerAndPickingItAgainPauses() {
    var bard = TestWorld.bard("pick", Items.MUSIC_DISC_CAT);
    openMenu();
    // With one disc the layout is header, repeat, the disc at 2, then shuffle.
    pick(2);

    assertEquals("minecraft:music_disc.cat", playing());
    // The bard here is the server's copy, so this shows the pick was sent to the server.
    assertTrue(bard.hasEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT));
    assertEquals("2: Pause C418 - cat | [minecraft:music_disc_cat] | [ars_nouveau:glyph_delay]", openMenu().get(2));

    pick(2);
    assertEquals("nothing", playing());
  }

  @Test
  void underRepeatAnEndedSongIsFollowedByTheNextAndWithoutRepeatTheMusicStops() {
    // With three discs the centre slot is 3, and it holds inventory slot 0, so pick(3) plays
    // mellohi.
    var bard = TestWorld.bard("repeat", Items.MUSIC_DISC_MELLOHI, Items.MUSIC_DISC_CAT, Items.MUSIC_DISC_FAR);
    openMenu();
    pick(3);
    openMenu();
    // Each pick of slot 1 steps the repeat state; two steps from off reach all songs.
    pick(1);
    openMenu();
    pick(1);
    assertEquals("1: Repeat: all songs | [ars_nouveau:glyph_rotate] | [ars_nouveau:allow_scroll]", openMenu().get(1));
    // This span is long enough for mellohi to end, and cat, the next inventory disc, follows it.
    TestWorld.ticks(96 * 20);
    assertEquals("minecraft:music_disc.cat", playing());

    // With no inspiration left, the server acts on the skip at once.
    bard.removeEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT);
    openMenu();
    // Picking the header skips ahead, from cat in slot 1 to far in slot 2.
    pick(0);
    assertEquals("minecraft:music_disc.far", playing());
    // Night vision is far's effect, matching the icon the menu shows beside it.
    assertTrue(bard.hasEffect(MobEffects.NIGHT_VISION));

    openMenu();
    // A third step of repeat leaves it off, so when far ends nothing follows.
    pick(1);
    TestWorld.ticks(174 * 20);
    assertEquals("nothing", playing());
  }

  @Test
  void takingTheBandeauOffStopsTheMusic() {
    var bard = TestWorld.bard("unequip", Items.MUSIC_DISC_CAT);
    openMenu();
    pick(2);

    // Both copies lose the bandeau, so the client and the server agree it is gone.
    for (Player player : List.of(bard, MC.player)) CuriosApi.getCuriosInventory(player).orElseThrow().unequip("head");
    assertEquals("nothing", playing());
    // Without the bandeau the key opens nothing.
    MC.setScreen(null);
    KeyMapping.ALL.get("key.ars_musique.open_jukebox").click();
    TestWorld.ticks(1);
    assertNull(MC.screen);
  }

  @Test
  void theMenuShowsNeighboursOnlyWhenThereAreDiscsEnoughToTellThemApart() {
    for (var discs : List.of(List.<Item>of(), List.of(Items.MUSIC_DISC_CAT), List.of(Items.MUSIC_DISC_CAT, Items.MUSIC_DISC_FAR, Items.MUSIC_DISC_CHIRP))) {
      TestWorld.bard("layout " + discs.size(), discs.toArray(Item[]::new));
      // The expected count is header, repeat, each disc and shuffle, so three discs give 6 slots;
      // no discs give none at all.
      assertEquals(discs.isEmpty() ? 0 : discs.size() + 3, openMenu().size());
    }
  }

  @Test
  void repeatOneAndShuffleTurnEachOtherOff() {
    var jukebox = new BardsJukeboxClient();
    jukebox.setShuffling(true);
    // One repeat step from the starting state turns shuffling off.
    jukebox.incrementRepeatState();
    assertFalse(jukebox.isShuffling());
    // Turning shuffle back on moves repeat to ALL instead of leaving it where it was.
    jukebox.setShuffling(true);
    assertEquals(RepeatState.ALL, jukebox.getRepeatState());
  }

  @Test
  void aPickWhoseSlotNoLongerHoldsTheDiscPlaysNothing() {
    var bard = TestWorld.bard("moved disc", Items.MUSIC_DISC_CAT);
    openMenu();
    // Only the client's copy loses the disc, and the menu built just before still lists it. The
    // server's copy still holds cat, yet nothing plays and no inspiration is given.
    MC.player.getInventory().setItem(0, ItemStack.EMPTY);
    pick(2);

    assertEquals("nothing", playing());
    assertFalse(bard.hasEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT));
  }
}
