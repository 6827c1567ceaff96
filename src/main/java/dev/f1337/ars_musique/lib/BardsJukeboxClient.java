/*
 * Keeps per-player client-side jukebox state for the bard's bandeau and turns the music discs in
 * the bandeau inventory into radial-menu slots. Each menu build rescans the inventory into a
 * playlist, finds the disc the MusicController reports as playing, and lays out controls around a
 * window of discs centred on nowShowingIndex. Menu actions call back into this object to play,
 * pause, skip, reset, toggle shuffle or cycle repeat. Plays and skips also send the playing
 * inventory slot to the server. Getters that index the playlist need it built first, which
 * radialMenuSlotsForPlaylist does.
 */
package dev.f1337.ars_musique.lib;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;
import com.hollingsworth.arsnouveau.common.spell.augment.AugmentFortune;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectDelay;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectExchange;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectReset;
import com.hollingsworth.arsnouveau.common.spell.effect.EffectRotate;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.api.jukebox.MusicController;
import dev.f1337.ars_musique.client.gui.radial_menu.EffectsMenuItem;
import dev.f1337.ars_musique.client.gui.radial_menu.MusicDiscMenuItem;
import dev.f1337.ars_musique.client.gui.radial_menu.SecondaryIconsMenuItem;
import dev.f1337.ars_musique.lib.inventory.BandeauInventoryUtil;
import dev.f1337.ars_musique.lib.inventory.ContainerInventory;
import dev.f1337.ars_musique.network.NetworkManager;
import dev.f1337.ars_musique.network.jukebox.JukeboxNowPlayingPacket;
import dev.f1337.ars_musique.registry.ModItems;
import dev.f1337.ars_musique.util.function.Procedure4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.Tags;

import org.jetbrains.annotations.Nullable;

/**
 * Loaded as a mod entry only in the client distribution; instances are per player and are created
 * on demand through getJukeboxClientForPlayer.
 */
@Mod(value = "ars_musique", dist = Dist.CLIENT)
public class BardsJukeboxClient {
    /**
     * One jukebox client per player UUID, created lazily on first lookup and held in a concurrent
     * map.
     */
    private static final Map<UUID, BardsJukeboxClient> playerClient = new ConcurrentHashMap<>();

    @Nullable
    public static BardsJukeboxClient getJukeboxClientForPlayer(LivingEntity entity) {
        // Returns null when BardsBandeauEffectsConfig.isClient says this is not the client side,
        // and for entities that are not players, so callers must null-check.
        if (!BardsBandeauEffectsConfig.isClient(entity)) {
            return null;
        }

        if (entity instanceof Player player) {
            final var uuid = player.getUUID();

            // The first lookup for a UUID creates the instance and later lookups return the same
            // one, so repeat and shuffle settings carry over between menu openings.
            if (!playerClient.containsKey(uuid)) {
                playerClient.put(uuid, new BardsJukeboxClient());
            }

            return playerClient.get(uuid);
        }

        return null;
    }

    /**
     * Repeat mode, cycled in declaration order by incrementRepeatState; with ONE the next disc is
     * the current one again, with ALL playback advances through the playlist.
     */
    public enum RepeatState {
        NONE,
        ONE,
        ALL,
        ;

        public boolean isRepeating() {
            return this != NONE;
        }
    }

    private final MusicController controller;
    private boolean isPaused = false;
    private boolean isPlaying = false;
    private RepeatState repeatState = RepeatState.NONE;
    private boolean isShuffling = false;
    /**
     * Playlist position of the disc last started or found playing; getters read it only while
     * isPlaying is true.
     */
    private int nowPlayingIndex = 0;
    /**
     * Centre of the window of up to five discs shown in the menu; scrolling moves it, and opening
     * the menu or starting a disc moves it back to the playing position.
     */
    private int nowShowingIndex = 0;
    /**
     * Discs found in the bandeau inventory, in slot order; null until the first menu build, then
     * cleared and refilled on each build so each item's playlistIndex equals its position.
     */
    private List<MusicDiscMenuItem> playlist;

    public BardsJukeboxClient() {
        this.controller = new MusicController();
    }

    public List<RadialMenuSlot<MusicDiscMenuItem>> createPlaylistForPlayer(Player player) {
        // Opening the menu fresh recentres the visible window on the playing disc before
        // rebuilding.
        this.nowShowingIndex = this.nowPlayingIndex;
        return radialMenuSlotsForPlaylist(player);
    }

    public List<RadialMenuSlot<MusicDiscMenuItem>> createPlaylistForPlayer(Player player, int showItemsOffset) {
        // The offset wraps against the previous playlist's size, because the rebuild that rescans
        // the inventory runs afterwards.
        this.nowShowingIndex = getPlaylistIndexWithOffset(this.nowShowingIndex, showItemsOffset);
        return radialMenuSlotsForPlaylist(player);
    }

    public String effectKey() {
        final var stack = getNowPlayingItem();
        // Returns the empty string when nothing is playing; otherwise the item's string form
        // serves as the key.
        if (stack == null) return "";
        return stack.getItem().toString();
    }

    public MusicController getMusicController() {
        return controller;
    }

    public ItemStack getNowPlayingItem() {
        // Returns null when nothing is playing; when playing, it reads the playlist built by the
        // last menu rebuild.
        return isPlaying()
               ? this.playlist.get(this.nowPlayingIndex).itemStack()
               : null;
    }

    public int getNowPlayingInventorySlot() {
        return isPlaying()
               ? this.playlist.get(this.nowPlayingIndex).inventorySlot()
               : -1;
    }

    /**
     * Wraps an index around the playlist once: with five discs, index 4 plus 2 gives 6, minus 5
     * gives 1, and index 0 minus 2 gives -2, plus 5 gives 3. A single wrap keeps the result in
     * range whenever the index is in range and the offset's size is at most the playlist size;
     * with no playlist it returns 0.
     */
    private int getPlaylistIndexWithOffset(int playlistIndex, int offset) {
        if (this.playlist == null) {
            return 0;
        }

        int offsetPlaylistIndex = playlistIndex + offset;

        if (offsetPlaylistIndex >= playlist.size()) {
            offsetPlaylistIndex -= playlist.size();
        } else if (offsetPlaylistIndex < 0) {
            offsetPlaylistIndex += playlist.size();
        }

        return offsetPlaylistIndex;
    }

    public RepeatState getRepeatState() {
        return repeatState;
    }

    public void incrementRepeatState() {
        // Cycles NONE to ONE to ALL and back to NONE.
        repeatState = switch (this.repeatState) {
            case NONE -> RepeatState.ONE;
            case ONE -> RepeatState.ALL;
            default -> RepeatState.NONE;
        };

        // Repeat-one and shuffle exclude each other, so entering ONE switches shuffle off;
        // setShuffling covers the reverse case.
        if (this.repeatState.equals(RepeatState.ONE)) {
            this.isShuffling = false;
        }
    }

    public boolean isMusicDisc(ItemStack stack) {
        return stack.is(Tags.Items.MUSIC_DISCS);
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * True only for the playlist position currently playing, and false whenever nothing is
     * playing.
     */
    private boolean isPlayingIndex(int index) {
        return isPlaying() && this.nowPlayingIndex == index;
    }

    public boolean isRepeating() {
        return this.repeatState.isRepeating();
    }

    public boolean isShuffling() {
        return this.isShuffling;
    }

    /**
     * Builds a disc entry whose click toggles. If the controller reports this disc playing, the
     * click pauses it. Otherwise the click starts it and sends the server the slot recorded as
     * playing after the attempt, or -1 if nothing is playing.
     */
    private MusicDiscMenuItem menuItem(Player player, int inventorySlot, int playlistIndex, ItemStack icon) {
        if (getMusicController().isSongPlaying(player, icon)) {
            final var description = Component.translatable("ars_musique.bards_bandeau.controls.pause_song",
                    BardsJukeboxSong.componentFromItem(icon));

            return new MusicDiscMenuItem(inventorySlot, playlistIndex, icon, description,
                    (i, p, m) -> pauseSongsForPlayer(p));
        }

        return new MusicDiscMenuItem(inventorySlot, playlistIndex, icon,
                (i, p, m) -> {
                    playSongFromPlayerInventory(p, m);
                    NetworkManager.sendToServer(new JukeboxNowPlayingPacket(getNowPlayingInventorySlot()));
                });
    }

    /**
     * Control entries use -1 for both inventory slot and playlist index; setNowPlaying treats -1
     * as having no playlist position.
     */
    private MusicDiscMenuItem menuItemControls(ItemStack icon, String descriptionId, Procedure4<Integer, Player, MusicDiscMenuItem> procedure) {
        return new MusicDiscMenuItem(-1, -1, icon, Component.translatable(descriptionId), procedure);
    }

    private RadialMenuSlot<MusicDiscMenuItem> menuSlot(MusicDiscMenuItem menuItem, List<MusicDiscMenuItem> secondaryIcons) {
        return new RadialMenuSlot<>(menuItem.description().getString(), menuItem, secondaryIcons);
    }

    /**
     * Adds a scroll icon beside the repeat control to show the active mode: a mimic scroll for
     * ONE, an allow scroll for ALL, and none for NONE.
     */
    private RadialMenuSlot<MusicDiscMenuItem> menuSlotForRepeat(RepeatState repeatState, MusicDiscMenuItem menuItem) {
        final var secondaryIcons = new ArrayList<MusicDiscMenuItem>();

        if (isRepeating()) {
            final var repeatIcon = switch (repeatState) {
                case ONE -> new ItemStack(ItemsRegistry.MIMIC_ITEM_SCROLL);
                case ALL -> new ItemStack(ItemsRegistry.ALLOW_ITEM_SCROLL);
                default -> null;
            };

            if (repeatIcon != null) {
                secondaryIcons.add(new SecondaryIconsMenuItem(repeatIcon));
            }
        }

        return menuSlot(menuItem, secondaryIcons);
    }

    /**
     * Chooses the first control from the play state. While repeating one disc it pauses; while
     * otherwise playing it skips to the next or a random disc and tells the server. When stopped
     * it shows reset if shuffle or repeat is set, or a help entry with the bandeau icon otherwise,
     * and both of these reset on click.
     */
    private RadialMenuSlot<MusicDiscMenuItem> menuSlotForSkipStopReset() {
        final var secondaryIcons = new ArrayList<MusicDiscMenuItem>();

        MusicDiscMenuItem menuItem;

        if (isPlaying() && repeatState.equals(RepeatState.ONE)) {
            final var descriptionId = "ars_musique.bards_bandeau.controls.pause";
            final var icon = EffectDelay.INSTANCE.glyphItem.getDefaultInstance();
            menuItem = menuItemControls(icon, descriptionId, (i, p, m) -> pauseSongsForPlayer(p));
        } else if (isPlaying()) {
            final var descriptionId = "ars_musique.bards_bandeau.controls.skip";
            final var icon = EffectExchange.INSTANCE.glyphItem.getDefaultInstance();
            menuItem = menuItemControls(icon, descriptionId, (i, p, m) -> {
                final var nextSong = nextOrRandomSong();
                // nextOrRandomSong returns null only when no playlist has been built.
                if (nextSong != null) {
                    playSongFromPlayerInventory(p, nextSong);
                    NetworkManager.sendToServer(new JukeboxNowPlayingPacket(getNowPlayingInventorySlot()));
                }
            });
        } else {
            String descriptionId;
            ItemStack icon;

            if (this.isShuffling || isRepeating()) {
                descriptionId = "ars_musique.bards_bandeau.controls.reset";
                icon = EffectReset.INSTANCE.glyphItem.getDefaultInstance();
            } else {
                descriptionId = "ars_musique.bards_bandeau.controls.help";
                icon = ModItems.BARDS_BANDEAU.get().getDefaultInstance();
            }

            menuItem = menuItemControls(icon, descriptionId, (i, p, m) -> resetForPlayer(p));
        }

        return menuSlot(menuItem, secondaryIcons);
    }

    /**
     * Marks the shuffle control with a deny scroll while shuffle is on.
     */
    private RadialMenuSlot<MusicDiscMenuItem> menuSlotWithDenyScroll(boolean showDenyScroll, MusicDiscMenuItem menuItem) {
        final var secondaryIcons = new ArrayList<MusicDiscMenuItem>();

        if (showDenyScroll) {
            final var denyScrollIcon = new ItemStack(ItemsRegistry.DENY_ITEM_SCROLL);
            secondaryIcons.add(new SecondaryIconsMenuItem(denyScrollIcon));
        }

        return menuSlot(menuItem, secondaryIcons);
    }

    /**
     * The disc now playing shows the delay glyph beside it; every other disc shows the effects
     * BardsBandeauEffectsApplier reports for it.
     */
    private RadialMenuSlot<MusicDiscMenuItem> menuSlotWithEffectsIcons(MusicDiscMenuItem menuItem) {
        final var secondaryIcons = new ArrayList<MusicDiscMenuItem>();

        if (isPlayingIndex(menuItem.playlistIndex())) {
            secondaryIcons.add(new SecondaryIconsMenuItem(EffectDelay.INSTANCE.glyphItem.getDefaultInstance()));
        } else {
            final var effectsFromSong = BardsBandeauEffectsApplier.getDiscEffectsForDisplay(menuItem.itemStack());
            for (var effect : effectsFromSong) {
                secondaryIcons.add(new EffectsMenuItem(effect));
            }
        }

        return menuSlot(menuItem, secondaryIcons);
    }

    /**
     * Picks the following disc without starting it. With shuffle and three or more discs it draws
     * random positions, at most one draw per disc, and stops at the first that differs from the
     * current one, so it can still land on the current disc. Otherwise repeat-one keeps the
     * current position and any other mode steps forward with wrap, e.g. position 3 of 4 goes to 0.
     * Shuffle with one or two discs also steps forward.
     */
    private MusicDiscMenuItem nextOrRandomSong() {
        if (this.playlist == null) {
            return null;
        }

        int nextPlaylistIndex = this.nowPlayingIndex;

        if (isShuffling() && this.playlist.size() > 2) {
            // Try a limited number of times to pick a song other than the current one
            for (int safety = 0; safety < this.playlist.size() && nextPlaylistIndex == this.nowPlayingIndex; safety++) {
                nextPlaylistIndex = ArsMusique.RANDOM.nextInt(this.playlist.size());
            }
        } else if (getRepeatState() != RepeatState.ONE) {
            nextPlaylistIndex = getPlaylistIndexWithOffset(this.nowPlayingIndex, 1);
        }

        return this.playlist.get(nextPlaylistIndex);
    }

    /**
     * Returns a disc to start only when not paused, not playing and a repeat mode is active;
     * otherwise it returns null.
     */
    public MusicDiscMenuItem nextSong() {
        if (isPaused) {
            return null;
        }

        if (!isPlaying() && isRepeating()) {
            return nextOrRandomSong();
        }

        return null;
    }

    public ContainerInventory getPlayerInventory(Player player) {
        return BandeauInventoryUtil.getPlayerInventory(player);
    }

    /**
     * State changes only when the controller reports the song started; a failed start leaves the
     * previous play state unchanged.
     */
    public void playSongFromPlayerInventory(Player player, MusicDiscMenuItem menuItem) {
        final var inventory = getPlayerInventory(player);

        if (getMusicController().playSongFromPlayerInventory(player, inventory, menuItem)) {
            setNowPlaying(true, menuItem);
        }
    }

    /**
     * Rescans the bandeau inventory into the playlist and lays out the menu in order: main
     * control, repeat, discs at offsets +2, +1, 0, -1 and -2 from nowShowingIndex, then shuffle.
     * Side discs appear only when the playlist is long enough that no disc shows twice: one disc
     * slot for up to two discs, three slots for three or four discs, and five slots from five
     * discs up. An inventory with no discs gives an empty menu.
     */
    private List<RadialMenuSlot<MusicDiscMenuItem>> radialMenuSlotsForPlaylist(Player player) {
        final var inventory = getPlayerInventory(player);
        if (this.playlist == null) {
            this.playlist = new ArrayList<>();
        } else {
            this.playlist.clear();
        }

        for (int inventorySlot = 0; inventorySlot < inventory.getSlots(); inventorySlot++) {
            final var item = inventory.getStackInSlot(inventorySlot);

            if (isMusicDisc(item)) {
                // Taking the size before adding keeps playlistIndex equal to the item's position
                // in the list.
                final var playlistIndex = this.playlist.size();

                // Realigns nowPlayingIndex with the rebuilt list; if no disc is playing, the old
                // value stays.
                if (getMusicController().isSongPlaying(player, item)) {
                    this.nowPlayingIndex = playlistIndex;
                }

                this.playlist.add(menuItem(player, inventorySlot, playlistIndex, item));
            }
        }

        final var radialMenuSlots = new ArrayList<RadialMenuSlot<MusicDiscMenuItem>>();

        if (!this.playlist.isEmpty()) {
            radialMenuSlots.add(menuSlotForSkipStopReset());
            // The repeat label key ends in the lower-case mode name, such as repeat_all.
            radialMenuSlots.add(
                    menuSlotForRepeat(this.repeatState,
                            menuItemControls(EffectRotate.INSTANCE.glyphItem.getDefaultInstance(),
                                    "ars_musique.bards_bandeau.controls.repeat_" + this.repeatState.toString()
                                            .toLowerCase(),
                                    (i, p, m) -> incrementRepeatState())
                    )
            );

            if (playlist.size() > 4) {
                radialMenuSlots.add(menuSlotWithEffectsIcons(playlist.get(getPlaylistIndexWithOffset(this.nowShowingIndex, 2))));
            }

            if (playlist.size() > 2) {
                radialMenuSlots.add(menuSlotWithEffectsIcons(playlist.get(getPlaylistIndexWithOffset(this.nowShowingIndex, 1))));
            }

            radialMenuSlots.add(menuSlotWithEffectsIcons(playlist.get(getPlaylistIndexWithOffset(this.nowShowingIndex, 0))));

            if (playlist.size() > 2) {
                radialMenuSlots.add(menuSlotWithEffectsIcons(playlist.get(getPlaylistIndexWithOffset(this.nowShowingIndex, -1))));
            }

            if (playlist.size() > 4) {
                radialMenuSlots.add(menuSlotWithEffectsIcons(playlist.get(getPlaylistIndexWithOffset(this.nowShowingIndex, -2))));
            }

            radialMenuSlots.add(
                    menuSlotWithDenyScroll(isShuffling(),
                            menuItemControls(AugmentFortune.INSTANCE.glyphItem.getDefaultInstance(),
                                    "ars_musique.bards_bandeau.controls.shuffle",
                                    (i, p, m) -> setShuffling(!this.isShuffling()))
                    )
            );
        }

        return radialMenuSlots;
    }

    /**
     * Clears repeat and shuffle before stopping, so the next menu build shows the help entry
     * instead of reset.
     */
    public void resetForPlayer(Player player) {
        this.repeatState = RepeatState.NONE;
        setShuffling(false);
        stopSongsForPlayer(player);
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * Any start clears the pause flag. Control entries with index -1 leave both indices unchanged;
     * a disc entry moves both the playing position and the visible window onto itself.
     */
    public void setNowPlaying(boolean isPlaying, MusicDiscMenuItem menuItem) {
        this.isPaused = false;
        setIsPlaying(isPlaying);

        if (menuItem.playlistIndex() != -1) {
            this.nowShowingIndex = this.nowPlayingIndex = menuItem.playlistIndex();
        }
    }

    /**
     * Turning shuffle on while repeating one disc advances repeat to ALL, which keeps the two
     * modes apart.
     */
    public void setShuffling(boolean isShuffling) {
        this.isShuffling = isShuffling;

        if (this.isShuffling && this.repeatState.equals(RepeatState.ONE)) {
            incrementRepeatState();
        }
    }

    /**
     * Pause and stop both halt playback through the controller and differ only in isPaused, which
     * makes nextSong return null so repeat does not restart a paused player.
     */
    public void pauseSongsForPlayer(Player player) {
        this.isPaused = true;
        setIsPlaying(false);
        getMusicController().stopSongsForPlayer(player);
    }

    public void stopSongsForPlayer(Player player) {
        this.isPaused = false;
        setIsPlaying(false);
        getMusicController().stopSongsForPlayer(player);
    }

    /**
     * Takes isPlaying from the controller's view of the current song; once that reports false,
     * nextSong can offer a disc when a repeat mode is active.
     */
    public void updateIsPlaying() {
        setIsPlaying(getMusicController().currentSongIsPlaying());
    }
}
