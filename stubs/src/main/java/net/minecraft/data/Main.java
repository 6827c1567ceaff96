// Stand-in for the game's data run: loads the mods, posts GatherDataEvent and runs the providers.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.data.loading.DatagenModLoader;

public class Main {
  // The output folder is the first argument, else src/generated/resources under the working folder.
  public static void main(String[] args) throws Exception {
    DatagenModLoader.runningDataGen = true;
    try {
      ModLoader.load(Dist.CLIENT);
      var generator = new DataGenerator(Files.createDirectories(Path.of(args.length > 0 ? args[0] : "src/generated/resources")));
      ModLoader.postModEvent(new GatherDataEvent(generator));
      generator.run();
    } finally {
      DatagenModLoader.runningDataGen = false;
    }
  }
}
