/*
 * Gives the tests a world to act in. A test starts with bard, which begins a singleplayer world
 * and fits out the server's and the client's copies of the bard the same way. It then presses the
 * jukebox key, renders the open screen to one text line per slot, picks a slot, and advances time
 * one client tick at a time. Rendering and picking read the current screen, so they need the menu
 * opened first.
 */
package dev.f1337.ars_musique;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

// Loads the mod once, as the game would. Each test names its own bard: the mod keeps a jukebox per player.
public class TestWorld {
  static {
    try {
      ModLoader.load(Dist.CLIENT);
    } catch (Exception e) {
      // A failed load fails the first test to touch this class, and any later use then throws
      // NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static final Minecraft MC = Minecraft.getInstance();

  public static Item item(String id) {
    return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
  }

  // A new world; both copies of the bard wear the bandeau and carry the discs. Returns the server's copy.
  public static ServerPlayer bard(String name, Item... discs) {
    var bard = MC.startSingleplayer(name);
    // The client copy is fitted first, then the server's, so both hold the same discs and
    // headgear.
    for (Player player : List.of(MC.player, bard)) {
      wear(player, "head", item("ars_musique:bards_bandeau"));
      // Disc i goes to hotbar slot i, the index that menus and now-playing reports refer to.
      for (int slot = 0; slot < discs.length; slot++) {
        player.getInventory().setItem(slot, new ItemStack(discs[slot]));
      }
    }
    return bard;
  }

  public static void wear(Player player, String slot, Item item) {
    CuriosApi.getCuriosInventory(player).orElseThrow().equip(slot, new ItemStack(item));
  }

  public static List<String> openMenu() {
    KeyMapping.ALL.get("key.ars_musique.open_jukebox").click();
    // The key press takes effect during a tick, so the screen exists only after this tick.
    ticks(1);
    return shownMenu();
  }

  public static List<String> shownMenu() {
    var graphics = new GuiGraphics();
    // This needs an open screen; with none, MC.screen is null and rendering throws.
    MC.screen.render(graphics, 0, 0, 0);
    return graphics.toString().lines().toList();
  }

  public static void pick(int slot) {
    ((GuiRadialMenu<?>) MC.screen).selectSlot(slot);
  }

  public static String playing() {
    // Only the first active sound is reported, and "nothing" when none plays.
    return MC.getSoundManager().getActive().stream().map(String::valueOf).findFirst().orElse("nothing");
  }

  public static void ticks(int count) {
    // Each runTick is one game tick, and 20 of them make a second.
    for (int i = 0; i < count; i++) MC.runTick();
  }
}
