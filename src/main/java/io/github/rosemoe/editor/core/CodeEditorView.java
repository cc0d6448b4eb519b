/*
 * Declares what the controller needs from a platform's editor view: page sizes for the page keys,
 * viewable bounds for drawing, and scrolling to a given cell.
 */
package io.github.rosemoe.editor.core;

import io.github.rosemoe.editor.core.analyze.signal.Routes;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetView;
import io.github.rosemoe.editor.core.grid.CellPosition;

/**
 * A platform's view of the editor; T is the type of its column width.
 */
public interface CodeEditorView<T> extends WidgetView {
    void update(int cursorLinePosition, int cursorColumnPosition);

    /**
     * Lines that one page holds.
     */
    int getPageSizeRow();

    int getPageSizeColumn();

    boolean handleRouting(Routes action, Object... args);

    int getRowHeight();

    T getColumnWidth();

    /**
     * Shows the text from column x, line y at the view's top-left.
     */
    void scrollTo(int x, int y);

    /**
     * With getViewableStop, bounds the cells that draw visits; both ends are inclusive.
     */
    CellPosition getViewableStart();

    CellPosition getViewableStop();
}
