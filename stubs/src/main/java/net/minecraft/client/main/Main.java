// Stand-in for the game's client start: loads the mods, opens a single-player world and plays it from typed lines.
package net.minecraft.client.main;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;
import com.hollingsworth.arsnouveau.common.items.data.MultiPotionContents;
import com.hollingsworth.arsnouveau.setup.registry.DataComponentRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

public class Main {
  private static final String HELP = "Inputs: key, pick N (menu slot), scroll N, tick N (20 a second), off (takes the bandeau off)";

  /**
   * Unlike the game's launcher, this ignores its arguments and opens no window; lines read from
   * standard input drive play until input ends.
   */
  public static void main(String[] args) throws Exception {
    ModLoader.load(Dist.CLIENT);
    var mc = Minecraft.getInstance();
    var bard = mc.startSingleplayer("Bard");
    new ServerPlayer(mc.serverLevel, "Friend").setPos(3, 0, 0);
    new Monster(mc.serverLevel, "Zombie").setPos(-4, 0, 2);
    // The host copies no inventories between the sides, so both copies of the bard get the same items.
    var discs = List.of(Items.MUSIC_DISC_CAT, Items.MUSIC_DISC_BLOCKS, Items.MUSIC_DISC_CHIRP, Items.MUSIC_DISC_FAR, Items.MUSIC_DISC_MELLOHI, Items.MUSIC_DISC_PIGSTEP);
    var potion = new MultiPotionContents(2, new PotionContents(List.of(new MobEffectInstance(MobEffects.REGENERATION, 900, 0))), 2);
    for (Player player : List.of(mc.player, bard)) {
      var curios = CuriosApi.getCuriosInventory(player).orElseThrow();
      curios.equip("head", new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("ars_musique:bards_bandeau"))));
      curios.equip("an_focus", new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("ars_elemental:fire_focus"))));
      for (int slot = 0; slot < discs.size(); slot++) player.getInventory().setItem(slot, new ItemStack(discs.get(slot)));
      player.getInventory().getItem(5).set(DataComponentRegistry.MULTI_POTION, potion);
    }
    System.out.println("The bard wears the bandeau and a Focus of Fire; pigstep holds 2 charges of Regeneration.\n" + HELP);

    var input = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = input.readLine()) != null; ) {
      var words = (line.trim() + " 1").split("\\s+");
      // The appended 1 gives a missing or non-numeric second word a count of 1, so pick means pick
      // 1; digits beyond int range make parseInt throw, which ends main.
      int n = words[1].matches("-?\\d+") ? Integer.parseInt(words[1]) : 1;
      // Each input is followed by a game tick; a pick or scroll with no menu open is not understood.
      switch (mc.screen == null && !line.matches("(key|tick|off).*") ? "" : words[0]) {
        case "key" -> KeyMapping.ALL.get("key.ars_musique.open_jukebox").click();
        case "pick" -> ((GuiRadialMenu<?>) mc.screen).selectSlot(n);
        case "scroll" -> mc.screen.mouseScrolled(0, 0, 0, n);
        // With the tick after the switch this makes N ticks in all: tick 20 runs 19 here plus one,
        // and tick 0 or a negative count still runs one.
        case "tick" -> IntStream.range(1, n).forEach(i -> mc.runTick());
        case "off" -> List.of(bard, mc.player).forEach(p -> CuriosApi.getCuriosInventory(p).orElseThrow().unequip("head"));
        default -> {
          System.out.println(HELP);
          continue;
        }
      }
      mc.runTick();
      if (mc.screen != null) {
        var graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 0);
        System.out.println("Menu:\n" + graphics.toString().indent(2).stripTrailing());
      }
      System.out.println("Playing: " + mc.getSoundManager().getActive());
      for (Player player : List.of(bard, mc.player)) {
        System.out.println((player == bard ? "Server's" : "Client's") + " pigstep: " + player.getInventory().getItem(5).get(DataComponentRegistry.MULTI_POTION));
      }
      mc.serverLevel.getEntities().forEach(e -> System.out.println(e + ": " + ((LivingEntity) e).getActiveEffectsMap().values()));
    }
  }
}
