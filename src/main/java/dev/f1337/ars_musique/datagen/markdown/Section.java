/*
 * Collects a markdown heading and paragraphs, then appends them to a shared buffer on build.
 * Several builders that share one buffer write in the order build is called.
 */
package dev.f1337.ars_musique.datagen.markdown;

import java.util.ArrayList;
import java.util.List;

public class Section {
  protected final StringBuffer document;
  private final List<String> paragraphs = new ArrayList<>();
  /**
   * If withHeading is never called, build writes "# " followed by an empty heading.
   */
  private String heading = "";
  private int level = 1;

  public Section(StringBuffer document) {
    this.document = document;
  }

  public Section withHeading(String heading, int level) {
    this.heading = heading;
    this.level = level;
    return this;
  }

  public Section withParagraph(String paragraph) {
    this.paragraphs.add(paragraph);
    return this;
  }

  public void build() {
    // For example, heading "Intro" at level 2 gives "## Intro" followed by a blank line.
    document.append("#".repeat(level)).append(' ').append(heading).append("\n\n");
    // Each paragraph is stripped and followed by a blank line.
    paragraphs.forEach(paragraph -> document.append(paragraph.strip()).append("\n\n"));
  }
}
