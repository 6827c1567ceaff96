/*
 * Collects markdown table columns and rows, then writes them to a shared buffer on build: a header
 * row, a separator row, every row, then a blank line.
 */
package dev.f1337.ars_musique.datagen.markdown;

import com.vladsch.flexmark.ext.tables.TableCell;

import java.util.ArrayList;
import java.util.List;

public class Table {
  protected final StringBuffer document;
  private final List<String> columns = new ArrayList<>();
  private final List<List<String>> rows = new ArrayList<>();
  /**
   * Null means no alignment; one value applies to every column.
   */
  private TableCell.Alignment alignment;

  public Table(StringBuffer document) {
    this.document = document;
  }

  public Table withColumns(String... headings) {
    columns.addAll(List.of(headings));
    return this;
  }

  public Table withRow(List<String> cells) {
    rows.add(cells);
    return this;
  }

  public void setAlignment(TableCell.Alignment alignment) {
    this.alignment = alignment;
  }

  public int getColumns() {
    return columns.size();
  }

  public void build() {
    // For example, CENTER with columns a and b gives the separator "| :---: | :---: |".
    final var marker = alignment == null ? "---" : switch (alignment) {
      case LEFT -> ":---";
      case RIGHT -> "---:";
      case CENTER -> ":---:";
    };

    appendLine(columns);
    // The separator row needs one marker per column to match the header.
    appendLine(columns.stream().map(column -> marker).toList());
    rows.forEach(this::appendLine);
    // The trailing blank line ends the table before whatever is appended next.
    document.append('\n');
  }

  private void appendLine(List<String> cells) {
    // Cells are joined as given, so a row's cell count decides its width.
    document.append("| ").append(String.join(" | ", cells)).append(" |\n");
  }
}
