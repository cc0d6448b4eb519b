/*
 * Draw hook for the panel view; handleOnDraw leaves the canvas untouched.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.linenumberpanel.handles;

public class LineNumberPanelViewHandles {

    public void handleOnDraw(Object canvas) {
    }
}
