/*
 * ACTION_CURSOR and ACTION_SCROLL choose the handler, and the other names are sub-routes passed as
 * args[0]; TO marks a scroll target.
 */
package io.github.rosemoe.editor.core.analyze.signal;

/**
 * The actions routed to the controller, and the sub-routes that follow them as the first argument.
 */
public enum Routes {
    ACTION_CURSOR,
    ACTION_SCROLL,
    TO,
    TAB,
    DELETE,
    DELETE_R,
    UP,
    DOWN,
    LEFT,
    RIGHT,
    HOME,
    END,
    PAGE_UP,
    PAGE_DOWN,
    ENTER,
    COMMIT_TEXT,
    SHIFT,
    UNSHIFT
}
