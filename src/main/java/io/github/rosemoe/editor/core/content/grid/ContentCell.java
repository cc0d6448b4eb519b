/*
 * Wraps the characters of one cell; the array is stored as passed.
 */
package io.github.rosemoe.editor.core.content.grid;

/**
 * One cell of the document's text.
 */
public class ContentCell {
    public final char[] c;

    public ContentCell(char... c) {
        this.c = c;
    }
}
