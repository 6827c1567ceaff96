// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
  public final Path outputFolder;
  private final List<DataProvider> providers = new ArrayList<>();

  public DataGenerator(Path outputFolder) {
    this.outputFolder = outputFolder;
  }

  public <T extends DataProvider> T addProvider(boolean run, T provider) {
    if (run) providers.add(provider);
    return provider;
  }

  public void run() {
    // There is no cache here, so each provider runs in turn and every file is rewritten.
    providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
  }
}
