/*
 * Client radial menu listing the worn bandeau's playlist. Each client tick drains presses of the
 * jukebox key; if the bandeau is worn as a curio, the player's jukebox client builds slots and the
 * screen opens. Picking a slot runs that slot's menu item procedure. Scrolling asks for the
 * playlist shifted one step and refills the same slot list that the radial menu holds, so the view
 * changes in place.
 */
package dev.f1337.ars_musique.client.gui.radial_menu;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.GuiRadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;

import dev.f1337.ars_musique.lib.BardsJukeboxClient;
import dev.f1337.ars_musique.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import top.theillusivec4.curios.api.CuriosApi;

// Opened by its key while the bandeau is worn.
public class GuiJukeboxRadialMenu extends GuiRadialMenu<MusicDiscMenuItem> {
  /**
   * Registered by registerKeyMapping and polled in onClientTick.
   */
  public static final KeyMapping OPEN_JUKEBOX =
      new KeyMapping("key.ars_musique.open_jukebox", 74 /* J */, "key.categories.ars_musique");

  private final Player player;
  private final List<RadialMenuSlot<MusicDiscMenuItem>> slots;

  // Picking a slot runs its menu item.
  private GuiJukeboxRadialMenu(Player player, List<RadialMenuSlot<MusicDiscMenuItem>> slots) {
    // The selection lambda looks up slots.get(i) when a slot is picked, not when the menu is
    // built, so it runs the item that mouseScrolled last put there.
    super(new RadialMenu<>(i -> slots.get(i).primarySlotIcon().procedure().accept(i, player, slots.get(i).primarySlotIcon()),
        slots, GuiJukeboxRadialMenu::drawIcon));
    this.player = player;
    // Kept because mouseScrolled clears and refills this same list, which the RadialMenu also
    // holds.
    this.slots = slots;
  }

  public static void registerKeyMapping(RegisterKeyMappingsEvent event) {
    event.register(OPEN_JUKEBOX);
  }

  public static void onClientTick(ClientTickEvent.Post event) {
    // The loop drains every press queued since the last tick.
    while (OPEN_JUKEBOX.consumeClick()) {
      final var player = Minecraft.getInstance().player;
      // The player is null before joining a world; the check passes only if a worn curio stack is
      // the bandeau item.
      final var wearsBandeau = player != null && CuriosApi.getCuriosInventory(player)
          .flatMap(curios -> curios.findFirstCurio(stack -> stack.is(ModItems.BARDS_BANDEAU.get())))
          .isPresent();

      if (wearsBandeau) {
        final var slots = BardsJukeboxClient.getJukeboxClientForPlayer(player).createPlaylistForPlayer(player);
        // The slots are copied into an ArrayList so that mouseScrolled can clear and refill it.
        Minecraft.getInstance().setScreen(new GuiJukeboxRadialMenu(player, new ArrayList<>(slots)));
      }
    }
  }

  private static void drawIcon(MusicDiscMenuItem item, GuiGraphics graphics, int x, int y) {
    if (item instanceof EffectsMenuItem effectItem) {
      final var id = BuiltInRegistries.MOB_EFFECT.getKey(effectItem.effect().value());
      // For example, minecraft:speed maps to minecraft:textures/mob_effect/speed.png, drawn as a
      // whole 18 by 18 texture.
      final var texture = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/mob_effect/" + id.getPath() + ".png");
      graphics.blit(texture, x, y, 0, 0, 18, 18, 18, 18);
    } else {
      graphics.renderItem(item.itemStack(), x, y);
    }
  }

  // One notch moves the view one disc.
  @Override
  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    // Math.signum turns any scroll amount into -1, 0 or 1; for example, 3.0 becomes 1 and -0.5
    // becomes -1.
    final var next = BardsJukeboxClient.getJukeboxClientForPlayer(player).createPlaylistForPlayer(player, (int) Math.signum(scrollY));
    slots.clear();
    slots.addAll(next);
    // Returning true marks the scroll as handled.
    return true;
  }
}
