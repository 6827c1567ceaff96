/*
 * Base data provider that builds Markdown text in a StringBuffer, then normalizes and saves it.
 * Subclasses fill the buffer in collectMarkdown through Section and Table builders that share the
 * buffer. The collectJsons hook runs that, passes the text through render(), which may splice in
 * the tail of an existing file and then parses and re-formats it with flexmark, and queues the
 * write on the inherited futures builder.
 */
package dev.f1337.ars_musique.datagen;

import com.hollingsworth.arsnouveau.common.datagen.SimpleDataProvider;
import com.vladsch.flexmark.formatter.Formatter;
import com.vladsch.flexmark.parser.Parser;
import com.vladsch.flexmark.profile.pegdown.Extensions;
import com.vladsch.flexmark.profile.pegdown.PegdownOptionsAdapter;
import com.vladsch.flexmark.util.ast.Document;
import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.util.data.MutableDataSet;

import dev.f1337.ars_musique.ArsMusique;
import dev.f1337.ars_musique.datagen.localization.Localization;
import dev.f1337.ars_musique.datagen.markdown.Section;
import dev.f1337.ars_musique.datagen.markdown.Table;
import dev.f1337.ars_musique.util.FileUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class MarkdownProvider extends SimpleDataProvider {
  protected StringBuffer document;
  protected Formatter formatter;
  protected Pattern insertBefore;
  protected final Localization localization;
  protected Path outputFilePath;
  protected Parser parser;

  public MarkdownProvider(DataGenerator generatorIn, Localization localization) {
    super(generatorIn);
    this.document = new StringBuffer();
    this.localization = localization;
    this.outputFilePath = this.output.resolve(".");
    this.formatter = Formatter.builder(FORMATTER_OPTIONS).build();
    this.parser = Parser.builder(PARSER_OPTIONS).build();
  }

  public Section addSection(String heading, int level) {
    var section = new Section(this.document);
    section.withHeading(heading, level);
    return section;
  }

  public Table addTable(String... headings) {
    var table = new Table(this.document);
    table.withColumns(headings);
    return table;
  }

  /**
   * Final so subclasses supply content through collectMarkdown rather than replacing the save
   * step.
   */
  public final void collectJsons(CachedOutput cache) {
    collectMarkdowns(cache);
  }

  public void collectMarkdown() {}

  @Override
  public @NotNull String getName() {
    return "Ars Musique base Markdown provider";
  }

  private void collectMarkdowns(CachedOutput cache) {
    this.collectMarkdown();

    saveStableFuture(
        cache,
        render(),
        this.outputFilePath);
  }

  protected String render() {
    var unparsed = this.document.toString();

    // Example: with the pattern "## Compatibility" and a file "Intro ... ## Compatibility X", the
    // result is the new text followed by "## Compatibility X"; the old intro is dropped. A missing
    // or unreadable file stops generation with a RuntimeException, and a file without a match
    // yields only the new text.
    if (this.insertBefore != null) {
      try {
        var existingFileContents = Files.readString(this.outputFilePath, StandardCharsets.UTF_8);
        var matcher = insertBefore.matcher(existingFileContents);

        if (matcher.find()) {
          unparsed = unparsed.concat(existingFileContents.substring(matcher.start()));
        } else {
          ArsMusique.LOGGER.info("wat?");
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    // Parsing then formatting rewrites the text into flexmark's own Markdown layout, so the saved
    // output is the formatter's rendering, not the raw buffer.
    Document parsed = this.parser.parse(unparsed);
    return this.formatter.render(parsed);
  }

  protected void saveStableFuture(CachedOutput output, String markdown, Path path) {
    this.futuresBuilder.add(FileUtil.saveFuture(output, markdown, path));
  }

  protected String l(Component component) { return this.localization.l(component.getString()); }

  protected String l(String string) { return this.localization.l(string); }

  private static final DataHolder PARSER_OPTIONS =
      PegdownOptionsAdapter.flexmarkOptions(Extensions.ALL);

  static final MutableDataSet FORMATTER_OPTIONS =
      new MutableDataSet();

  static {
    // Copies the parser's extension list to the formatter so tables and other pegdown constructs
    // it parsed can be written back; this relies on PARSER_OPTIONS being declared above, since
    // static initializers run in textual order.
    FORMATTER_OPTIONS.set(Parser.EXTENSIONS, Parser.EXTENSIONS.get(PARSER_OPTIONS));
  }
}
