/*
 * Offers a Canvas draw callback and a no-argument click callback, both with empty bodies.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.symbolinput.handles;

import android.graphics.Canvas;

public class SymbolViewHandle {

    public void handleOnDraw(Canvas canvas) {

    }

    public void handleOnClick() {

    }
}
