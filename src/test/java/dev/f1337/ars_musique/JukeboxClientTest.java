package dev.f1337.ars_musique;

import static dev.f1337.ars_musique.TestWorld.MC;
import static net.minecraft.world.item.Items.MUSIC_DISC_BLOCKS;
import static net.minecraft.world.item.Items.MUSIC_DISC_CAT;
import static net.minecraft.world.item.Items.MUSIC_DISC_CHIRP;
import static net.minecraft.world.item.Items.MUSIC_DISC_FAR;
import static net.minecraft.world.item.Items.MUSIC_DISC_MELLOHI;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;

import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.lib.BardsJukeboxClient.RepeatState;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class JukeboxClientTest {
  private static List<String> openMenu() {
    KeyMapping.ALL.get("key.ars_musique.open_jukebox").click();
    TestWorld.ticks(1);
    return shownMenu();
  }

  private static List<String> shownMenu() {
    final var graphics = new GuiGraphics();
    MC.screen.render(graphics, 0, 0, 0);
    return graphics.toString().lines().toList();
  }

  private static void pick(int slot) {
    ((GuiRadialMenu<?>) MC.screen).selectSlot(slot);
  }

  private static String playing() {
    return MC.getSoundManager().getActive().stream().map(s -> String.valueOf(s)).findFirst().orElse("nothing");
  }

  @Test
  void theKeyOpensAMenuOfTheCarriedDiscsAndScrollingMovesIt() {
    TestWorld.bard("J2", MUSIC_DISC_CAT, MUSIC_DISC_BLOCKS, MUSIC_DISC_CHIRP, MUSIC_DISC_FAR, MUSIC_DISC_MELLOHI);
    final var menu = openMenu();

    assertEquals(List.of(
        "0: Pick a disc to play it | [ars_musique:bards_bandeau] |",
        "1: Repeat: off | [ars_nouveau:glyph_rotate] |",
        "2: C418 - chirp | [minecraft:music_disc_chirp] | [minecraft:textures/mob_effect/conduit_power.png]",
        "3: C418 - blocks | [minecraft:music_disc_blocks] | [minecraft:textures/mob_effect/jump_boost.png]",
        "4: C418 - cat | [minecraft:music_disc_cat] | [ars_nouveau:textures/mob_effect/bounce.png]",
        "5: C418 - mellohi | [minecraft:music_disc_mellohi] | [minecraft:textures/mob_effect/instant_health.png]",
        "6: C418 - far | [minecraft:music_disc_far] | [minecraft:textures/mob_effect/night_vision.png]",
        "7: Shuffle | [ars_nouveau:glyph_fortune] |"), menu);

    MC.screen.mouseScrolled(0, 0, 0, -1);
    // The view wraps from the first disc to the last.
    assertTrue(shownMenu().get(4).startsWith("4: C418 - mellohi"));
  }

  @Test
  void withoutTheBandeauOrDiscsTheMenuShowsNothing() {
    MC.startSingleplayer("J2 unworn");
    KeyMapping.ALL.get("key.ars_musique.open_jukebox").click();
    TestWorld.ticks(1);
    assertNull(MC.screen);

    TestWorld.bard("J2 no discs");
    assertEquals(List.of(), openMenu());
  }

  @Test
  void pickingADiscPlaysItAndTellsTheServerAndPickingItAgainPauses() {
    final var bard = TestWorld.bard("J3", MUSIC_DISC_CAT);
    openMenu();
    pick(2);

    assertEquals("minecraft:music_disc.cat", playing());
    assertTrue(bard.hasEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT));
    assertEquals("2: Pause C418 - cat | [minecraft:music_disc_cat] | [ars_nouveau:glyph_delay]", openMenu().get(2));

    pick(2);
    assertEquals("nothing", playing());
  }

  @Test
  void underRepeatAnEndedSongIsFollowedByTheNextAndWithoutRepeatTheMusicStops() {
    TestWorld.bard("J6", MUSIC_DISC_MELLOHI, MUSIC_DISC_CAT, MUSIC_DISC_FAR);
    openMenu();
    pick(3);
    openMenu();
    pick(1);
    openMenu();
    pick(1);
    assertEquals("1: Repeat: all songs | [ars_nouveau:glyph_rotate] | [ars_nouveau:allow_scroll]", openMenu().get(1));
    TestWorld.ticks(96 * 20);
    assertEquals("minecraft:music_disc.cat", playing());

    openMenu();
    pick(0);
    assertEquals("minecraft:music_disc.far", playing());

    openMenu();
    pick(1);
    TestWorld.ticks(174 * 20);
    assertEquals("nothing", playing());
    assertEquals("0: Pick a disc to play it | [ars_musique:bards_bandeau] |", openMenu().getFirst());
  }

  @Test
  void takingTheBandeauOffStopsTheMusic() {
    final var bard = TestWorld.bard("J7", MUSIC_DISC_CAT);
    openMenu();
    pick(2);

    CuriosApi.getCuriosInventory(bard).orElseThrow().unequip("head");
    assertEquals("nothing", playing());
  }

  @Test
  void theMenuShowsNeighboursOnlyWhenThereAreDiscsEnoughToTellThemApart() {
    for (var discs : List.of(List.of(MUSIC_DISC_CAT), List.of(MUSIC_DISC_CAT, MUSIC_DISC_FAR, MUSIC_DISC_CHIRP))) {
      TestWorld.bard("layout " + discs.size(), discs.toArray(net.minecraft.world.item.Item[]::new));
      assertEquals(discs.size() + 3, openMenu().size());
    }
  }

  @Test
  void repeatOneAndShuffleTurnEachOtherOff() {
    final var jukebox = new BardsJukeboxClient();
    jukebox.setShuffling(true);
    jukebox.incrementRepeatState();
    assertEquals(RepeatState.ONE, jukebox.getRepeatState());
    assertFalse(jukebox.isShuffling());

    jukebox.setShuffling(true);
    assertEquals(RepeatState.ALL, jukebox.getRepeatState());
    assertTrue(jukebox.isShuffling());
  }

  @Test
  void aPickWhoseSlotNoLongerHoldsTheDiscPlaysNothing() {
    final var bard = TestWorld.bard("moved disc", MUSIC_DISC_CAT);
    openMenu();
    MC.player.getInventory().setItem(0, ItemStack.EMPTY);
    pick(2);

    assertEquals("nothing", playing());
    assertFalse(bard.hasEffect(MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT));
  }
}
