/*
 * Holds the caret as a line and a column that change only through moveTo. It does no clamping, so
 * callers keep them inside the document.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets.cursor;

import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetController;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetView;

/**
 * The cursor's place in the document: the line and column that text goes in before.
 */
public class CursorController extends WidgetController<WidgetView> {
    private int rightLine;
    private int rightColumn;

    public int getRightLine() {
        return rightLine;
    }

    public int getRightColumn() {
        return rightColumn;
    }

    /**
     * Stored as given; CodeEditorController clamps the column before it calls.
     */
    public void moveTo(int line, int column) {
        rightLine = line;
        rightColumn = column;
    }
}
