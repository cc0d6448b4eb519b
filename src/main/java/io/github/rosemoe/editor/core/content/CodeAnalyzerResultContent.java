/*
 * Stores the document as a list of cell lines that insert and delete edit in place, splitting at
 * '\n' and joining at a line's end, so no cell ever holds a newline. toString rebuilds the text.
 * insert needs a column from 0 to the line's width; a larger one throws IndexOutOfBoundsException.
 */
package io.github.rosemoe.editor.core.content;

import io.github.rosemoe.editor.core.content.grid.ContentCell;
import io.github.rosemoe.editor.core.grid.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * The "content" result: the document's text as lines of one-character cells. It always holds at
 * least one line.
 */
public class CodeAnalyzerResultContent {
    /**
     * Starts with one empty line, and delete only removes a line that has one before it, so
     * lineCount is always at least 1.
     */
    private final List<Line<ContentCell>> lines = new ArrayList<>(List.of(new Line<>()));

    /**
     * The line at row, or null past the end.
     */
    public Line<ContentCell> get(int row) {
        // Only the upper end is checked; a negative row throws from the list.
        return row < lines.size() ? lines.get(row) : null;
    }

    public int lineCount() {
        return lines.size();
    }

    /**
     * Returns 0 when every line is empty.
     */
    public int longestLineWidth() {
        int longest = 0;
        for (Line<ContentCell> line : lines) {
            longest = Math.max(longest, line.getWidth());
        }
        return longest;
    }

    /**
     * Puts c before the cell at (line, column); '\n' splits the line there instead.
     */
    public void insert(int line, int column, char c) {
        Line<ContentCell> row = lines.get(line);
        if (c == '\n') {
            // subList is a view of row, so clearing it after the copy removes those cells from
            // row: "abcd" split at 2 leaves "ab" and puts "cd" on a new next line.
            List<ContentCell> moved = row.subList(column, row.size());
            Line<ContentCell> next = new Line<>();
            next.addAll(moved);
            moved.clear();
            lines.add(line + 1, next);
        } else {
            row.add(column, new ContentCell(c));
        }
    }

    /**
     * Removes the cell at (line, column); at the line's end, joins the next line to it instead.
     * At the document's end nothing changes.
     */
    public void delete(int line, int column) {
        Line<ContentCell> row = lines.get(line);
        if (column < row.size()) {
            row.remove(column);
        } else if (line + 1 < lines.size()) {
            // Removes line + 1 and appends its cells: "ab" and "cd" deleted at (0,2) become
            // "abcd".
            row.addAll(lines.remove(line + 1));
        }
    }

    /**
     * The text, lines joined by '\n'.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // An empty document gives "", and a trailing empty line gives a trailing '\n', as in
        // "ab\n".
        for (int row = 0; row < lines.size(); row++) {
            if (row > 0) {
                text.append('\n');
            }
            for (ContentCell cell : lines.get(row)) {
                text.append(cell.c);
            }
        }
        return text.toString();
    }
}
