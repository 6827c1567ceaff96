/*
 * Regenerates the top part of the project README from localized strings and effect data, leaving
 * everything from the "## Compatibility" heading onward as it is in the existing file.
 * collectMarkdown writes a getting-started section, a bandeau section and three effect tables into
 * the shared document buffer in that order. Each table helper adds a titled section, then a
 * MobEffectsTable whose rows come from compatibility foci or music disc keys.
 */
package dev.f1337.ars_musique.datagen;

import dev.f1337.ars_musique.compatibility.ArsElemancyCompatibility;
import dev.f1337.ars_musique.compatibility.ArsElementalCompatibility;
import dev.f1337.ars_musique.datagen.localization.Localization;
import dev.f1337.ars_musique.datagen.markdown.MobEffectsTable;
import dev.f1337.ars_musique.lib.effects.BardsMusicDiscEffects;

import java.util.regex.Pattern;

import net.minecraft.data.DataGenerator;

import org.jetbrains.annotations.NotNull;

public class AMReadmeProvider extends MarkdownProvider {
  public AMReadmeProvider(DataGenerator generatorIn, Localization localization) {
    super(generatorIn, localization);
    // The base render() keeps the existing README text from the first match of this heading to the
    // end and appends it after the generated part.
    insertBefore = Pattern.compile("## Compatibility");
    // Resolved against the generator output folder, so the README is looked for three levels above
    // it; render() reads this file, so it must already exist.
    outputFilePath = this.output.resolve("../../../README.md");
  }

  @Override
  public MobEffectsTable addTable(String... headings) {
    // Returning the subclass lets the helpers call its ItemLike and String row overloads; the
    // table is left aligned and localizes through this provider's l(Component).
    var table = new MobEffectsTable(document, this::l);
    table.withColumns(headings);

    return table;
  }

  protected void addTableElemancy(final int level) {
    addSection(l("ars_musique.page.ars_elemancy.title"), level)
        .withParagraph(l("ars_musique.page.ars_elemancy"))
        .build();

    final var elemancyTable =
        addTable(
            l("ars_musique.readme.focus_schools"),
            l("ars_musique.readme.player_effects"),
            l("ars_musique.readme.monster_effects"));

    for (final var focus : ArsElemancyCompatibility.Documentation.getFoci()) {
      elemancyTable.withRow(focus);
    }

    elemancyTable.build();
  }

  protected void addTableElemental(final int level) {
    addSection(l("ars_musique.page.ars_elemental.title"), level)
        .withParagraph(l("ars_musique.page.ars_elemental"))
        .build();

    final var elementalTable =
        addTable(
            l("ars_musique.readme.focus_schools"),
            l("ars_musique.readme.player_effects"),
            l("ars_musique.readme.lesser_foci_monster_effects"),
            l("ars_musique.readme.greater_foci_monster_effects"));

    for (final var focus : ArsElementalCompatibility.Documentation.getFoci()) {
      // Lesser foci get no row of their own; with four columns each greater focus row fills the
      // lesser column with the first of its monster effects, so a focus with monster effects A and
      // B shows "A" and "A + B".
      if (focus.toString().contains("lesser_")) continue;

      elementalTable.withRow(focus);
    }

    elementalTable.build();
  }

  protected void addTableMusicDiscs(final int level) {
    addSection(l("ars_musique.page.disc_specific_effects.title"), level)
        .withParagraph(l("ars_musique.page.disc_specific_effects"))
        .build();

    final var discsTable =
        addTable(l("ars_musique.readme.music_disc"), l("ars_musique.readme.player_effects"));
    final var musicDiscEffects = new BardsMusicDiscEffects();

    // Sorting the keys keeps row order stable between runs; only keys containing an ars_nouveau or
    // minecraft namespace get a row.
    for (final var discId : musicDiscEffects.getEffectsKeys().stream().sorted().toList()) {
      if (!(discId.contains("ars_nouveau:") || discId.contains("minecraft:"))) continue;

      discsTable.withRow(discId);
    }

    discsTable.build();
  }

  @Override @NotNull
  public String getName() {
    return "Ars Musique README provider";
  }

  @Override
  public void collectMarkdown() {
    addSection(l("ars_musique.page.getting_started.title"), 1)
        .withParagraph(l("ars_musique.readme.short_description"))
        .withParagraph("https://mods.example/ars-musique")
        .withParagraph("""
   [![Latest Release](https://git.example/modder/ars-musique/badges/workflows/release.yml/badge.svg)](https://mods.example/ars-musique)
   [![Crowdin](https://translate.example/ars-musique/localized.svg)](https://translate.example/project/ars-musique)
   [![Open Issues](https://git.example/modder/ars-musique/badges/issues/open.svg)](https://git.example/modder/ars-musique/issues)
   ![Test Coverage](https://git.example/modder/ars-musique/raw/branch/main/badges/coverage.svg)
""")
        .withParagraph(l("ars_musique.page.getting_started.one"))
        .withParagraph(l("ars_musique.page.getting_started.two"))
        .build();

    addSection(l("item.ars_musique.bards_bandeau"), 2)
        .withParagraph(l("ars_musique.page.bards_bandeau"))
        .build();

    addTableElemental(3);
    addTableElemancy(3);

    addTableMusicDiscs(3);
  }
}
