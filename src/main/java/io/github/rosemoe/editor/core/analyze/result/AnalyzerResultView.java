/*
 * Draws results one cell at a time; the controller pairs every apply with an unapply on the same
 * data and position.
 */
package io.github.rosemoe.editor.core.analyze.result;

import io.github.rosemoe.editor.core.grid.CellPosition;

/**
 * Draws one cell of an analysis result at its position; unapply undoes what apply left set.
 */
public interface AnalyzerResultView<T> {
    void apply(T data, CellPosition position);

    void unapply(T data, CellPosition position);
}
