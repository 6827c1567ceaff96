/*
 * Defines the common config spec and turns its seconds setting into ticks on load. The define
 * calls must all run before SPEC is built, because static fields initialise in order. onLoad then
 * refreshes the tick length and re-initialises the bandeau effects config.
 */
package dev.f1337.ars_musique.setup.config;

import dev.f1337.ars_musique.lib.BardsBandeauEffectsConfig;

import java.util.List;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
  private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

  /**
   * Lists default to empty; each element must be a String, and "" is the default for a new
   * element.
   */
  public static final ModConfigSpec.ConfigValue<List<? extends String>> DISC_FALLBACK_EFFECTS = BUILDER
      .defineListAllowEmpty("discFallbackEffects", List.of(), () -> "", value -> value instanceof String);
  public static final ModConfigSpec.ConfigValue<List<? extends String>> EFFECT_BANLIST = BUILDER
      .defineListAllowEmpty("effectBanlist", List.of(), () -> "", value -> value instanceof String);
  /**
   * Private because other code reads EFFECT_LENGTH_IN_TICKS instead.
   */
  private static final ModConfigSpec.IntValue EFFECT_LENGTH_IN_SECONDS = BUILDER
      .defineInRange("effectLengthInSeconds", 7, 1, 600);
  public static final ModConfigSpec.IntValue EFFECT_STRENGTH = BUILDER
      .defineInRange("effectStrength", 0, 0, 255);
  public static final ModConfigSpec.IntValue MAX_MONSTERS_AFFECTED = BUILDER
      .defineInRange("maxMonstersAffected", 10, 0, 1000);
  public static final ModConfigSpec.IntValue MAX_PLAYERS_AFFECTED = BUILDER
      .defineInRange("maxPlayersAffected", 5, 0, 1000);
  public static final ModConfigSpec.DoubleValue MONSTER_RANGE = BUILDER
      .defineInRange("monsterRange", 8.0, 0.0, 128.0);
  public static final ModConfigSpec.DoubleValue PLAYER_RANGE = BUILDER
      .defineInRange("playerRange", 20.0, 0.0, 128.0);
  public static final ModConfigSpec.DoubleValue POTION_DURATION_MULTIPLIER = BUILDER
      .defineInRange("potionDurationMultiplier", 0.2, 0.0, 10.0);

  /**
   * Must stay after every define call above; a value defined later would not be part of the spec.
   */
  public static final ModConfigSpec SPEC = BUILDER.build();

  // The file holds seconds; the effects count ticks.
  public static int EFFECT_LENGTH_IN_TICKS = 7 * 20;

  public static void onLoad(ModConfigEvent event) {
    // For example, the default 7 seconds gives 140 ticks, the same as the initial value above.
    EFFECT_LENGTH_IN_TICKS = EFFECT_LENGTH_IN_SECONDS.get() * 20;
    // Runs after the tick length is refreshed.
    BardsBandeauEffectsConfig.init();
  }
}
