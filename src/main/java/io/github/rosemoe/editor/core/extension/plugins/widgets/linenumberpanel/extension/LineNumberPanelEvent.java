/*
 * Line number panel event that passes its subtype string and arguments straight to Event; two
 * constants name its subtypes.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.linenumberpanel.extension;

import io.github.rosemoe.editor.core.extension.events.Event;

public class LineNumberPanelEvent extends Event {
    public static final String CHANGE_ALIGN = "change";
    public static final String DIVIDER = "divider";

    public LineNumberPanelEvent(String subType, Object... args) {
        super(subType, args);
    }

}
