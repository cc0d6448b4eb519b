/*
 * Immutable pair of line and column, boxed as Integer; it defines no equals, so two positions
 * compare by identity.
 */
package io.github.rosemoe.editor.core.grid;

/**
 * A cell's place in a grid: its line (row) and column, both from 0.
 */
public class CellPosition {
    public final Integer line;
    public final Integer column;

    public CellPosition(Integer line, Integer column) {
        this.line = line;
        this.column = column;
    }
}
