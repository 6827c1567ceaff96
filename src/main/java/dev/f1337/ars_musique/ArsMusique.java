/*
 * Mod entry point: the constructor attaches the deferred registers, the common config, packet
 * registration and data generation to the mod event bus. On a physical client it also hooks the
 * jukebox key, its tick polling and the notebook page events. Everything is attached here, during
 * construction, so the listeners are in place before the bus fires registration and config events.
 * prefix builds ids in this mod's namespace and is used by the packet types and tests.
 */
package dev.f1337.ars_musique;

import dev.f1337.ars_musique.client.gui.radial_menu.GuiJukeboxRadialMenu;
import dev.f1337.ars_musique.datagen.AMReadmeProvider;
import dev.f1337.ars_musique.datagen.localization.Localization;
import dev.f1337.ars_musique.documentation.AMDocumentation;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.registry.MobEffectsAndPotionsRegistry;
import dev.f1337.ars_musique.registry.ModItems;
import dev.f1337.ars_musique.setup.config.Config;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ArsMusique.MODID)
public class ArsMusique {
  /**
   * Namespace of both deferred registers and of every id that prefix builds.
   */
  public static final String MODID = "ars_musique";
  public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
  /**
   * One shared, unseeded Random for the mod.
   */
  public static final Random RANDOM = new Random();

  /**
   * NeoForge calls this once, passing the mod bus and this mod's container.
   */
  public ArsMusique(IEventBus modEventBus, ModContainer modContainer) {
    MobEffectsAndPotionsRegistry.EFFECTS.register(modEventBus);
    ModItems.ITEMS.register(modEventBus);
    // Config.onLoad, added next, recomputes the values derived from this spec whenever the config
    // fires a load event.
    modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    modEventBus.addListener(Config::onLoad);
    modEventBus.addListener(NetworkManager::register);
    modEventBus.addListener(ArsMusique::gatherData);

    // Client-only classes are referenced only inside this branch, so a dedicated server never runs
    // code that links them.
    if (FMLEnvironment.dist.isClient()) {
      modEventBus.addListener(GuiJukeboxRadialMenu::registerKeyMapping);
      // Key mappings are registered on the mod bus, but client ticks and notebook pages come
      // through the game bus.
      NeoForge.EVENT_BUS.addListener(GuiJukeboxRadialMenu::onClientTick);
      NeoForge.EVENT_BUS.addListener(AMDocumentation::addPages);
      NeoForge.EVENT_BUS.addListener(AMDocumentation::editPages);
    }
  }

  public static ResourceLocation prefix(String path) {
    // For example, prefix("bards_bandeau") gives ars_musique:bards_bandeau.
    return ResourceLocation.fromNamespaceAndPath(MODID, path);
  }

  private static void gatherData(GatherDataEvent event) {
    final var generator = event.getGenerator();
    // The README provider is added only when the run includes client output; Localization merges
    // the en_us files of three namespaces.
    generator.addProvider(event.includeClient(),
        new AMReadmeProvider(generator, new Localization(MODID, "minecraft", "ars_nouveau")));
  }
}
