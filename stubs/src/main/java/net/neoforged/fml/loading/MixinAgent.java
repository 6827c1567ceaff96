// Stand-in for the mod launcher's Mixin setup: a java agent that applies the mods' mixin configs.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public class MixinAgent {
  public static void premain(String args, Instrumentation instrumentation) throws Exception {
    // Sponge-mixin also lists LaunchWrapper and ModLauncher services, which abort the agent.
    System.setProperty("mixin.service", AgentMixinService.class.getName());
    MixinBootstrap.init();
    mixinConfigs().forEach(Mixins::addConfiguration);
    var transformer = ((AgentMixinService) MixinService.getService()).createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null) return null;
        try {
          var out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
          return out == bytes ? null : out;
        } catch (Throwable t) {
          // The JVM drops a transformer's exceptions and loads the class unmixed.
          t.printStackTrace();
          return null;
        }
      }
    });
  }

  // The config of every [[mixins]] entry in every mods.toml on the class path.
  private static List<String> mixinConfigs() throws Exception {
    var configs = new ArrayList<String>();
    for (var url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
      List<Config> mixins = new TomlParser().parse(url).getOrElse("mixins", List.of());
      mixins.forEach(mixin -> configs.add(mixin.get("config")));
    }
    return configs;
  }
}
