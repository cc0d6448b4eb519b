/*
 * Makes a line an ArrayList of its cells, so its width is its cell count.
 */
package io.github.rosemoe.editor.core.grid;

import java.util.ArrayList;

/**
 * One line of a grid: its cells in column order.
 */
public class Line<T> extends ArrayList<T> {
    /**
     * Columns the line spans: each cell takes one.
     */
    public int getWidth() {
        return size();
    }
}
