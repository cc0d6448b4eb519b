/*
 * Adds a drawing option to the shared widget state; the option is a plain int compared for
 * equality, so any other value matches neither 1 nor 2.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar;

import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetController;

/**
 * A scroll bar and when it is drawn: option 1 (the default) only when the text overflows,
 * option 2 always.
 */
public class ScrollBarController extends WidgetController<ScrollBarView> {
    private int option = 1;

    /**
     * True only for the exact option set: with the default, hasOption(1) is true and hasOption(2)
     * is false.
     */
    public boolean hasOption(int option) {
        return this.option == option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
