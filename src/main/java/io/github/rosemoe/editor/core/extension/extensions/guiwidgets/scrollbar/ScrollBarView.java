/*
 * Declares a scroll bar's drawing: its thickness, its position, and the length it covers, which
 * the controller sets to the line count or the longest line width after each cursor route.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar;

import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetView;

public interface ScrollBarView extends WidgetView {
    /**
     * The bar's thickness, in cells.
     */
    int getWidth();

    void setWidth(int width);

    void scrollTo(int offset);

    /**
     * Sets the length of what the bar scrolls over.
     */
    void updateLength(int newLength);
}
