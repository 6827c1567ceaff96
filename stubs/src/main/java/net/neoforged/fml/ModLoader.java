// Stand-in for FML's loader: finds the mods on the class path, constructs their @Mod classes for the running side,
// registers their @EventBusSubscriber classes on the game bus, then posts the registration, config and setup events.
package net.neoforged.fml;

import com.alexthw.ars_elemental.common.items.foci.ElementalFocus;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
  private static final List<ModContainer> MODS = new ArrayList<>();
  // The game's folder, which holds config/.
  public static Path gameDir = Path.of("");

  public static synchronized void load(Dist dist) throws Exception {
    if (!MODS.isEmpty()) return;
    FMLEnvironment.dist = dist;
    ElementalFocus.registerAll();
    var loader = ModLoader.class.getClassLoader();
    for (var url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
      List<Config> mods = new TomlParser().parse(url).get("mods");
      var mod = new ModContainer(mods.getFirst().get("modId"));
      MODS.add(mod);
      ModList.get().mods.add(mod.modId);
      var root = Path.of(url.toURI()).resolve("../..").normalize();
      for (var file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
        var name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
        // Mixin classes are applied by the agent and must not load as classes of their own.
        if (name.contains(".mixin.")) continue;
        var type = Class.forName(name, false, loader);
        if (type.isAnnotationPresent(Mod.class) && List.of(type.getAnnotation(Mod.class).dist()).contains(dist)) {
          // The constructor with the most parameters, given the mod's bus, container or side as it asks.
          var constructor = List.of(type.getConstructors()).stream().max(Comparator.comparing(Constructor::getParameterCount)).orElseThrow();
          constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? mod.bus : p == ModContainer.class ? mod : dist).toArray());
        }
        if (type.isAnnotationPresent(EventBusSubscriber.class) && List.of(type.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
          NeoForge.EVENT_BUS.register(type);
        }
      }
    }
    postModEvent(new RegisterEvent());
    loadConfigs(false);
    postModEvent(new RegisterPayloadHandlersEvent());
    if (dist.isClient()) postModEvent(new RegisterKeyMappingsEvent());
  }

  public static void postModEvent(Event event) {
    MODS.forEach(mod -> mod.bus.post(event));
  }

  // Reads each mod's configs from config/ in the game's folder: on start, and again when a file has changed.
  public static void loadConfigs(boolean reloading) {
    for (var mod : MODS) {
      for (var config : mod.configs) {
        config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
        mod.bus.post(reloading ? new ModConfigEvent.Reloading() : new ModConfigEvent.Loading());
      }
    }
  }
}
