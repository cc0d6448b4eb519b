/*
 * Holds a rectangle as four float edges, so width is right − left: left 2 and right 12 span 10
 * units.
 */
package io.github.rosemoe.editor.core;

/**
 * A rectangle by its edges: left and top are inclusive, right and bottom lie just past it.
 */
public class Rect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
