/*
 * Reports whether the game is running a data generation pass.
 */
package dev.f1337.ars_musique.util;

import net.neoforged.neoforge.data.loading.DatagenModLoader;

public class DatagenUtil {
  public static boolean isDatagen() {
    return DatagenModLoader.isRunningDataGen();
  }
}
