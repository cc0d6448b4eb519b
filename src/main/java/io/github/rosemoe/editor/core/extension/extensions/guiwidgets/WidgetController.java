/*
 * Holds a widget's enabled flag and its platform view, and passes every enabled change on to that
 * view.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets;

/**
 * A widget's state, shown by the view attached to it.
 */
public abstract class WidgetController<V extends WidgetView> {
    public V view;
    private boolean enabled = true;

    public void attachView(V view) {
        this.view = view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Dereferences view, so attachView must be called first.
        view.setEnabled(enabled);
    }
}
