// Stand-in for Minecraft's client; it also holds the integrated server's level, as single-player runs both sides in one process.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  private SoundManager soundManager = new SoundManager();
  public Player player;
  public Level level;
  public Screen screen;
  public Level serverLevel;

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  public SoundManager getSoundManager() {
    return soundManager;
  }

  public void setScreen(Screen screen) {
    this.screen = screen;
  }

  // A new single-player world: the client's player, and its copy in the server's level, which is returned.
  public ServerPlayer startSingleplayer(String playerName) {
    soundManager = new SoundManager();
    screen = null;
    serverLevel = new Level(false);
    level = new Level(true);
    player = new Player(level, playerName);
    return new ServerPlayer(serverLevel, playerName);
  }

  public ServerPlayer getServerPlayer() {
    return serverLevel.getEntities().stream().filter(e -> e instanceof ServerPlayer && e.getUUID().equals(player.getUUID())).map(ServerPlayer.class::cast).findFirst().orElseThrow();
  }

  // One game tick: the server's level, then the client's, each with its entities' worn curios, then the client tick event.
  public void runTick() {
    for (var side : new Level[] {serverLevel, level}) {
      side.tick();
      side.getEntities().stream().filter(e -> e instanceof LivingEntity).forEach(e -> CuriosApi.getCuriosInventory((LivingEntity) e).ifPresent(ICuriosItemHandler::tick));
    }
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
}
