/*
 * Pairs a sub-type name with its arguments, both fixed at construction; the args array is kept as
 * passed.
 */
package io.github.rosemoe.editor.core.extension.events;

/**
 * Something a plug-in reports: its sub-type and arguments.
 */
public class Event {
    public final String subType;
    public final Object[] args;

    public Event(String subType, Object... args) {
        this.subType = subType;
        this.args = args;
    }
}
