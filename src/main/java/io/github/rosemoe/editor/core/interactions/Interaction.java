/*
 * Base for user interactions, each bound at construction to the editor it acts on.
 */
package io.github.rosemoe.editor.core.interactions;

/**
 * A way the user acts on the editor T.
 */
public abstract class Interaction<T> {
    protected final T editor;

    public Interaction(T editor) {
        this.editor = editor;
    }
}
