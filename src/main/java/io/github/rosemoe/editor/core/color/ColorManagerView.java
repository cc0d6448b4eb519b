/*
 * Wraps a shared ColorManager and leaves each platform to turn a named colour, read at call time,
 * into its own colour type.
 */
package io.github.rosemoe.editor.core.color;

/**
 * Turns the colour manager's ARGB colours into a platform's colour type T.
 */
public abstract class ColorManagerView<T> {
    protected final ColorManager colorManager;

    public ColorManagerView(ColorManager colorManager) {
        this.colorManager = colorManager;
    }

    public abstract T getColor(String name);
}
