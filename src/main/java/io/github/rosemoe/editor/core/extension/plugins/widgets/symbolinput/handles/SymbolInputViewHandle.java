/*
 * Offers a Canvas draw callback and a symbol click callback taking two strings; both bodies are
 * empty.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.symbolinput.handles;

import android.graphics.Canvas;

public class SymbolInputViewHandle {


    public void handleOnDraw(Canvas canvas) {
    }
    public void handleOnClickSymbol(String symbolText, String actionText) {
    }
}
