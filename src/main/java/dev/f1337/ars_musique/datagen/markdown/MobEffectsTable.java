/*
 * Markdown table whose rows list mob effect names for a music disc key or a focus item, read from
 * shared static BardsFocusEffects and BardsMusicDiscEffects instances. Each row's first cell is a
 * localized name and the rest are effect names joined with " + ", all localized through the
 * function passed in.
 */
package dev.f1337.ars_musique.datagen.markdown;

import com.alexthw.sauce.api.item.ISchoolFocus;
import com.vladsch.flexmark.ext.tables.TableCell;

import dev.f1337.ars_musique.lib.effects.BardsFocusEffects;
import dev.f1337.ars_musique.lib.effects.BardsMusicDiscEffects;
import dev.f1337.ars_musique.util.MobEffectsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.ItemLike;

public class MobEffectsTable extends Table {
  protected final CharSequence effectSeparator;
  private final Function<Component, String> localization;

  public MobEffectsTable(StringBuffer document, Function<Component, String> localization) {
    super(document);

    this.effectSeparator = " + ";

    this.setAlignment(TableCell.Alignment.LEFT);
    this.localization = localization;
  }

  private String joinEffects(final List<String> effects) {
    return String.join(this.effectSeparator, effects);
  }

  /**
   * School foci use their school id; other items use the last dot-separated part of their
   * description id minus "_focus", so "item.mod.fire_focus" becomes "fire". The result is then
   * used as a translation key.
   */
  private String schoolKey(ItemLike focus) {
    if (focus instanceof ISchoolFocus schoolFocus) {
      return schoolFocus.getSchool().getId();
    }

    return Arrays.stream(focus.asItem().getDescriptionId().split("\\."))
        .toList().getLast()
        .replace("_focus", "");
  }

  public MobEffectsTable withRow(String effectsKey) {
    var cells = new ArrayList<String>();

    cells.add(this.localization.apply(Component.translatable(effectsKey)));
    // Uses the unfiltered effect list for the key, giving two cells to match a two-column table.
    var playerEffects = MobEffectsUtil.effectsNames(
        musicDiscEffects.getUnfilteredEffectsForKey(effectsKey).stream()
            .map(MobEffectInstance::getEffect)
            .toList(),
        this.localization);
    cells.add(joinEffects(playerEffects));

    super.withRow(cells);
    return this;
  }

  public MobEffectsTable withRow(ItemLike focus) {
    var cells = new ArrayList<String>();

    cells.add(this.localization.apply(Component.translatable(schoolKey(focus))));
    var playerEffects = MobEffectsUtil.effectsNames(
        focusEffects.getPlayerEffectsForKey(focus.toString())
            .stream().map(MobEffectInstance::getEffect)
            .toList(),
        this.localization);
    cells.add(joinEffects(playerEffects));
    var monsterEffects = MobEffectsUtil.effectsNames(
        focusEffects.getMonsterEffectsForKey(focus.toString())
            .stream().map(MobEffectInstance::getEffect)
            .toList(),
        this.localization);
    // Tables with more than three columns get an extra cell holding only the first monster effect,
    // ahead of the full joined list.
    if (getColumns() > 3) {
      cells.add(monsterEffects.getFirst());
    }
    cells.add(joinEffects(monsterEffects));

    super.withRow(cells);

    return this;
  }

  /**
   * Created once and shared by all tables.
   */
  private static final BardsFocusEffects focusEffects =
      new BardsFocusEffects();
  private static final BardsMusicDiscEffects musicDiscEffects =
      new BardsMusicDiscEffects();
}
