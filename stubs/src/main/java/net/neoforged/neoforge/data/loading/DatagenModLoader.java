// Stand-in for NeoForge's data-run flag.
package net.neoforged.neoforge.data.loading;

public class DatagenModLoader {
  public static boolean runningDataGen;

  public static boolean isRunningDataGen() {
    return runningDataGen;
  }
}
