/*
 * Immutable pair of start column and ARGB colour; the span ends where the next span in its line
 * starts, or at the line's end.
 */
package io.github.rosemoe.editor.core.color.grid;

/**
 * A colour span: it covers its line from column up to the next span's column.
 */
public class SpanCell {
    public final int column;
    /** ARGB */
    public final int color;

    public SpanCell(int column, int color) {
        this.column = column;
        this.color = color;
    }
}
