/*
 * Keeps one list of colour spans per content line, rebuilt from scratch by refresh and looked up
 * per cell by getSpan. The lines match the content only as of the last refresh.
 */
package io.github.rosemoe.editor.core.color;

import io.github.rosemoe.editor.core.color.grid.SpanCell;
import io.github.rosemoe.editor.core.content.CodeAnalyzerResultContent;
import io.github.rosemoe.editor.core.grid.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * The "color" result: the colour spans of each line of the content.
 */
public class CodeAnalyzerResultColor {
    /**
     * Index i holds line i's spans, in column order.
     */
    private final List<Line<SpanCell>> lines = new ArrayList<>();

    /**
     * Recomputes the spans from the content. No language is known, so each line is one span in
     * the given colour.
     */
    public void refresh(CodeAnalyzerResultContent content, int color) {
        lines.clear();
        for (int row = 0; row < content.lineCount(); row++) {
            Line<SpanCell> spans = new Line<>();
            spans.add(new SpanCell(0, color));
            lines.add(spans);
        }
    }

    /**
     * The span that covers (line, column): the last one of the line that starts at or before it.
     */
    public SpanCell getSpan(int line, int column) {
        SpanCell covering = null;
        // Scans the whole line and keeps the last match: with spans at 0 and 5, column 7 gets the
        // span at 5 and column 3 the span at 0. If no span starts at or before the column, it
        // returns null.
        for (SpanCell span : lines.get(line)) {
            if (span.column <= column) {
                covering = span;
            }
        }
        return covering;
    }
}
