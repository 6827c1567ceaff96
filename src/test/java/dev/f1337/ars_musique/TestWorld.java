package dev.f1337.ars_musique;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Loads the mod into the stand-in game once, as the game would, and opens a new single-player
 * world per test. Each test names its own bard, since the mod keeps a jukebox per player.
 */
public class TestWorld {
  static {
    try {
      ModLoader.load(Dist.CLIENT);
    } catch (Exception e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public static final Minecraft MC = Minecraft.getInstance();

  public static Item item(String id) {
    return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
  }

  /**
   * The bard's server copy; both copies wear the bandeau and carry the discs from slot 0 on.
   */
  public static ServerPlayer bard(String name, Item... discs) {
    final var bard = MC.startSingleplayer(name);
    for (Player player : List.of(MC.player, bard)) {
      wear(player, "head", item("ars_musique:bards_bandeau"));
      for (int slot = 0; slot < discs.length; slot++) {
        player.getInventory().setItem(slot, new ItemStack(discs[slot]));
      }
    }
    return bard;
  }

  public static void wear(Player player, String slot, Item item) {
    CuriosApi.getCuriosInventory(player).orElseThrow().equip(slot, new ItemStack(item));
  }

  public static void ticks(int count) {
    for (int i = 0; i < count; i++) MC.runTick();
  }
}
