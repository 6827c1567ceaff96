/*
 * Tests how the server applies the bandeau's effects. It covers the inspiration that marks a
 * playing song, what the disc and a worn focus give to nearby players and monsters, potion charges
 * on discs, and the values read from the config file. A test either plays a disc through the
 * client menu, reports a hotbar slot as now playing with the client's packet, or calls the effect
 * applier directly on slot 0. Effects are compared as sorted text, in which the number after a
 * name is the amplifier plus one.
 */
package dev.f1337.ars_musique;

import static dev.f1337.ars_musique.TestWorld.MC;
import static dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry.BARDIC_INSPIRATION_EFFECT;
import static net.minecraft.world.item.Items.MUSIC_DISC_CAT;
import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;
import com.hollingsworth.arsnouveau.setup.registry.ModPotions;

import dev.f1337.ars_musique.lib.BardsBandeauEffectsApplier;
import dev.f1337.ars_musique.lib.effects.BardsMusicDiscEffects;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.bandeau.DecrementDiscPotionChargesPacket;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JukeboxServerTest {
  private static String effects(LivingEntity entity) {
    // Sorting makes the text independent of the order effects were added; an entity with no
    // effects gives "[]".
    return entity.getActiveEffectsMap().values().stream().map(String::valueOf).sorted().toList().toString();
  }

  /**
   * The range test uses this to measure reach in blocks along the x axis.
   */
  private static <T extends LivingEntity> T at(T entity, double x) {
    entity.setPos(x, 0, 0);
    return entity;
  }

  private static void apply(Player bard) {
    // This bypasses the jukebox and packets and applies, at once, the effects of the stack in the
    // server copy's slot 0.
    BardsBandeauEffectsApplier.applyEffects(bard, bard.getInventory().getItem(0), "");
  }

  private static void report(int slot) {
    // The lapse test sends -1 to report that nothing plays.
    NetworkManager.sendToServer(new JukeboxNowPlayingPacket(slot));
  }

  @Test
  void whileASongPlaysTheEffectsStayOnAndAfterItTheyLapse() {
    var bard = TestWorld.bard("lapse", Items.MUSIC_DISC_MELLOHI);
    TestWorld.openMenu();
    TestWorld.pick(2);
    for (int tick = 0; tick < 96 * 20; tick++) {
      TestWorld.ticks(1);
      // If inspiration lapsed for even one tick, getEffect would return nothing and this line
      // would fail.
      assertEquals(0, bard.getEffect(BARDIC_INSPIRATION_EFFECT).getAmplifier());
    }
    // 140 more ticks let the last 140-tick application run out before -1 is reported.
    TestWorld.ticks(140);
    report(-1);
    assertEquals("[]", effects(bard));
  }

  @Test
  void nearbyPlayersGetTheDiscAndFocusEffectsAndNearbyMonstersWeaknessAndTheFocusMonsterEffects() {
    var bard = TestWorld.bard("range", MUSIC_DISC_CAT);
    TestWorld.wear(bard, "an_focus", TestWorld.item("ars_elemental:air_focus"));
    // A player at 20 and a monster at 8 are expected in reach, and the pair one block further out
    // are expected out of it.
    var friend = at(new ServerPlayer(MC.serverLevel, "friend"), 20);
    var zombie = at(new Monster(MC.serverLevel, "zombie"), 8);
    var outOfRange = List.of(at(new ServerPlayer(MC.serverLevel, "far"), 21), at(new Monster(MC.serverLevel, "far zombie"), 9));
    report(0);

    // The disc and the focus both give Bounce: the second raises the first's amplifier.
    assertEquals("[Bardic Inspiration 1 (140 ticks), Bounce 2 (140 ticks)]", effects(bard));
    // The friend gets Bounce but not inspiration, which only the bard receives.
    assertEquals("[Bounce 2 (140 ticks)]", effects(friend));
    // Weakness comes from the bandeau, while Shocked and Slowness come from the air focus.
    assertEquals("[Shocked 1 (140 ticks), Slowness 1 (140 ticks), Weakness 1 (140 ticks)]", effects(zombie));
    assertEquals("[][]", effects(outOfRange.get(0)) + effects(outOfRange.get(1)));
  }

  @Test
  void aChargedDiscGivesItsPotionAndLosesAChargePerApplicationOnBothSidesThenItsOwnEffect() {
    var bard = TestWorld.bard("charge", Items.MUSIC_DISC_PIGSTEP);
    var friend = new ServerPlayer(MC.serverLevel, "friend");
    var potion = new PotionContents(List.of(
        new MobEffectInstance(MobEffects.REGENERATION, 900, 0), new MobEffectInstance(MobEffects.WEAKNESS, 400, 0)));
    // Both copies get the same charged disc so that each side can count its charges down.
    for (Player player : List.of(bard, MC.player)) {
      player.getInventory().getItem(0).set(DataComponentRegistry.MULTI_POTION, new MultiPotionContents(2, potion, 2));
    }
    TestWorld.openMenu();
    TestWorld.pick(2);
    // Durations are a fifth of the potion's; inspiration lasts as long as the shortest.
    assertEquals("[Bardic Inspiration 1 (80 ticks), Regeneration 1 (180 ticks)]", effects(bard));
    // One application takes one charge on each copy, 2 becomes 1.
    assertEquals("[1, 1]", charges(bard));
    TestWorld.ticks(10);
    // The friend, standing at the origin with the bard, got the same 180 ticks; 10 ticks later 170
    // remain.
    assertEquals(170, friend.getEffect(MobEffects.REGENERATION).getDuration());

    TestWorld.ticks(70);
    // By tick 80, the end of the first 80-tick inspiration, a second application has taken the
    // last charge.
    assertEquals("[0, 0]", charges(bard));
    while (!bard.hasEffect(MobEffects.NIGHT_VISION)) TestWorld.ticks(1);
    // Night vision, the disc's own effect, gets an 11 second margin; the charges stay at 0.
    assertEquals(360, bard.getEffect(MobEffects.NIGHT_VISION).getDuration());
    // A further decrement at 0 charges leaves the count at 0 on both copies.
    NetworkManager.sendToPlayerClient(new DecrementDiscPotionChargesPacket(), bard);
    assertEquals("[0, 0]", charges(bard));
  }

  // On the server's and the client's copy of the disc.
  private static String charges(Player bard) {
    // The list shows the server's charges first, then the client's.
    return Stream.of(bard, MC.player).map(p -> p.getInventory().getItem(0).get(DataComponentRegistry.MULTI_POTION).charges()).toList().toString();
  }

  @Test
  void bardicInspirationAnswersForHeroOfTheVillageAndTakesItsAmplifierFromIt() {
    var bard = TestWorld.bard("hero", MUSIC_DISC_CAT);
    // bard() applies nothing by itself, so no hero effect exists yet.
    assertFalse(bard.hasEffect(MobEffects.HERO_OF_THE_VILLAGE));

    bard.addEffect(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 1000, 1));
    apply(bard);
    // The inspiration amplifier is the hero's plus one: 1 gives 2.
    assertEquals(2, bard.getEffect(BARDIC_INSPIRATION_EFFECT).getAmplifier());
    bard.removeEffect(MobEffects.HERO_OF_THE_VILLAGE);
    // After the real hero effect is removed, a hero lookup still succeeds, and the same object
    // answers for both effects.
    assertTrue(bard.hasEffect(MobEffects.HERO_OF_THE_VILLAGE));
    assertSame(bard.getEffect(BARDIC_INSPIRATION_EFFECT), bard.getEffect(MobEffects.HERO_OF_THE_VILLAGE));
  }

  @Test
  void anExpiringEffectIsExtendedAndAFreshOneLeftAlone() {
    var bard = TestWorld.bard("extension", MUSIC_DISC_CAT);
    bard.addEffect(new MobEffectInstance(ModPotions.BOUNCE_EFFECT, 10, 0));
    // The 10-tick Bounce counts as expiring and is extended to 10 + 140 = 150.
    apply(bard);
    TestWorld.ticks(100);
    // 50 ticks now remain, which counts as fresh, so this application leaves Bounce untouched.
    apply(bard);
    // 10 + 140 - 100: extended once, then left alone.
    assertEquals(50, bard.getEffect(ModPotions.BOUNCE_EFFECT).getDuration());
  }

  @Test
  void theConfigFileSetsTheLengthTheBanlistAndTheCap(@TempDir Path gameDir) throws Exception {
    var bard = TestWorld.bard("config", MUSIC_DISC_CAT);
    var friend = new ServerPlayer(MC.serverLevel, "friend");
    report(0);
    assertEquals(140, bard.getEffect(BARDIC_INSPIRATION_EFFECT).getDuration());

    Files.createDirectories(gameDir.resolve("config"));
    // The file sets 3-second effects, a cap of one affected player, and bans night vision.
    Files.writeString(gameDir.resolve("config/ars_musique-common.toml"), "effectLengthInSeconds = 3\nmaxPlayersAffected = 1\neffectBanlist = [\"minecraft:night_vision\"]");
    ModLoader.gameDir = gameDir;
    // Configs are read from the config folder under ModLoader.gameDir, so it is pointed at the
    // temporary folder before reloading.
    ModLoader.loadConfigs(true);
    // These are cleared so that the effects checked later come only from this report.
    bard.removeEffect(BARDIC_INSPIRATION_EFFECT);
    friend.removeEffect(ModPotions.BOUNCE_EFFECT);
    report(0);
    // The banlist applies to effect tables built after it loads.
    var pigstep = new BardsMusicDiscEffects().getPlayerEffectsForKey("minecraft:music_disc_pigstep");
    // The default config is restored before any assertion, so a failing assertion cannot leave
    // later tests with these settings.
    ModLoader.gameDir = Path.of("");
    ModLoader.loadConfigs(true);
    // 3 seconds * 20 = 60 ticks.
    assertEquals(60, bard.getEffect(BARDIC_INSPIRATION_EFFECT).getDuration());
    // The cap of one is taken by the bard, so the friend gets no Bounce.
    assertFalse(friend.hasEffect(ModPotions.BOUNCE_EFFECT));
    // Night vision, banned here, is pigstep's only player effect, so its table comes out empty.
    assertEquals(List.of(), pigstep);
  }
}
