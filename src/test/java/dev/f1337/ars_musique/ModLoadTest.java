/*
 * Checks that loading the mod registers the bandeau item, the inspiration effect, the jukebox key
 * and the now-playing packet sent to the server.
 */
package dev.f1337.ars_musique;

import static org.junit.jupiter.api.Assertions.*;

import dev.f1337.ars_musique.common.items.BardsBandeau;
import dev.f1337.ars_musique.common.potions.BardicInspirationEffect;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class ModLoadTest {
  @Test
  void loadingRegistersTheEffectTheItemAndTheListeners() {
    // This is the first use of TestWorld here, so its static block loads the mod before any of
    // these registry lookups run.
    assertInstanceOf(BardsBandeau.class, TestWorld.item("ars_musique:bards_bandeau"));
    assertInstanceOf(BardicInspirationEffect.class, BuiltInRegistries.MOB_EFFECT.get(ArsMusique.prefix("bardic_inspiration")));
    assertTrue(KeyMapping.ALL.containsKey("key.ars_musique.open_jukebox"));
    assertTrue(PayloadRegistrar.TO_SERVER.containsKey(JukeboxNowPlayingPacket.TYPE));
  }
}
