/*
 * Declares the calls a controller makes on a widget's platform drawing: enable or disable, redraw,
 * and clear.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets;

/**
 * What a platform draws for a widget of the editor.
 */
public interface WidgetView {
    void setEnabled(boolean state);

    /**
     * Shows the state of the widget's controller.
     */
    void update();

    void clear();
}
