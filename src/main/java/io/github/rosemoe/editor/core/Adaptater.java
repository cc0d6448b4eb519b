/*
 * Converts a rectangle given as origin plus size into Rect edges, and Rect edges into Lanterna's
 * position and size types.
 */
package io.github.rosemoe.editor.core;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;

public class Adaptater {
    /**
     * Width and height are added to the origin: (2, 3, 10, 5) gives edges 2, 3, 12, 8, and
     * getTerminalSize turns these back into 10 by 5.
     */
    public static Rect getRect(int topX, int topY, int widthX, int widthY) {
        return new Rect(
                topX,
                topY,
                topX + widthX,
                topY + widthY
        );
    }

    public static TerminalPosition getTerminalPositionTopLeft(Rect rect) {
        return new TerminalPosition((int) rect.left, (int) rect.top);
    }

    public static TerminalSize getTerminalSize(Rect rect) {
        return new TerminalSize((int) (rect.right - rect.left), (int) (rect.bottom - rect.top));
    }
}
