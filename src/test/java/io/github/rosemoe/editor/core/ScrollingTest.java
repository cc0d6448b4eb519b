/*
 * Checks, on a 10-by-5 terminal, that the view scrolls to keep the caret visible and that the
 * scroll bars take the right column and the bottom row. It also checks that the bars track the
 * content's size and the view's offset, that colour changes reach the screen and the theme, and
 * the colour and rectangle conversions.
 */
package io.github.rosemoe.editor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.lanterna.Symbols;
import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;
import com.googlecode.lanterna.TextColor;
import com.googlecode.lanterna.input.KeyType;

import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar.ScrollBarViewTerminal;

import org.junit.Test;

public class ScrollingTest {
    /**
     * The arrow symbols the bars are expected to draw at their ends.
     */
    private static final char UP = Symbols.TRIANGLE_UP_POINTING_BLACK;
    private static final char DOWN = Symbols.TRIANGLE_DOWN_POINTING_BLACK;
    private static final char LEFT = Symbols.TRIANGLE_LEFT_POINTING_BLACK;
    private static final char RIGHT = Symbols.TRIANGLE_RIGHT_POINTING_BLACK;

    /**
     * Reads the character drawn at a terminal column and row.
     */
    private static char at(VirtualEditor e, int column, int row) {
        return e.terminal.getCharacter(column, row).getCharacter();
    }

    @Test
    public void theViewFollowsTheCursorAndTheBarsShowWhereItIs() throws Exception {
        VirtualEditor e = new VirtualEditor(10, 5);
        e.window.inputString("0\n1\n2");
        e.gui.updateScreen();
        // Three short lines fit, so under option 1 no bar is drawn and row 0 holds only the text.
        assertEquals("option 1: no bar while the text fits", "0", e.row(0));

        StringBuilder text = new StringBuilder();
        for (int line = 3; line < 30; line++) {
            text.append('\n').append(line);
        }
        e.window.inputString(text + "\nabcdefghijklmnopqrstuvwxyz0123456789ABCD");
        e.gui.updateScreen();
        // The bars take column 9 and row 4, leaving 9 columns and 4 rows for text. With the caret
        // at screen column 8, the view starts at column 32, where "6789ABCD" begins.
        assertEquals("the view ends at the caret, left of and above the bars", "6789ABCD", e.row(3).substring(0, 8));
        assertEquals(new TerminalPosition(8, 3), e.cursor());
        assertEquals(UP, at(e, 9, 0));
        assertEquals(DOWN, at(e, 9, 3));
        assertEquals("the horizontal bar runs along the bottom row", LEFT, at(e, 0, 4));
        assertEquals(RIGHT, at(e, 8, 4));
        ScrollBarViewTerminal vertical = (ScrollBarViewTerminal) e.editor.verticalScrollBar.view;
        ScrollBarViewTerminal horizontal = (ScrollBarViewTerminal) e.editor.horizontalScrollBar.view;
        // The lengths set after each route: 31 lines and a longest width of 40.
        assertEquals(31, vertical.getScrollMaximum());
        assertEquals(40, horizontal.getScrollMaximum());

        // Fifteen Lefts take the caret from column 40 to 25, which holds 'z', and the view scrolls
        // left only until that column is its first.
        for (int i = 0; i < 15; i++) {
            e.press(KeyType.ArrowLeft);
        }
        assertEquals("the view moves only as far as the caret", "z01234567", e.row(3).substring(0, 9));
        assertEquals(25, horizontal.getScrollPosition());
        e.press(KeyType.PageUp, KeyType.PageUp, KeyType.PageUp, KeyType.PageUp);
        assertEquals("14", e.row(0).substring(0, 2));
        assertEquals(new TerminalPosition(2, 0), e.cursor());
        assertEquals(14, vertical.getScrollPosition());

        e.editor.verticalScrollBar.setEnabled(false);
        e.editor.horizontalScrollBar.setEnabled(false);
        e.gui.updateScreen();
        assertFalse(e.editor.verticalScrollBar.isEnabled());
        assertEquals("no bar when disabled: the text takes its place", "14", e.row(0));
        assertEquals("18", e.row(4));
    }

    @Test
    public void optionTwoDrawsTheBarsWhenTheTextFits() throws Exception {
        VirtualEditor e = new VirtualEditor(10, 5);
        // Option 2 draws both bars even though "ab" fits.
        e.editor.verticalScrollBar.setOption(2);
        e.editor.horizontalScrollBar.setOption(2);
        e.window.inputString("ab");
        e.gui.updateScreen();
        assertEquals(UP, at(e, 9, 0));
        assertEquals(LEFT, at(e, 0, 4));
    }

    @Test
    public void aColourSetOnTheColourManagerShowsAtTheNextDraw() throws Exception {
        VirtualEditor e = new VirtualEditor(10, 5);
        e.window.inputString("ab");
        // The colours change after typing but before the draw, which reads them at that point.
        e.editor.colorManager.setColor("textNormal", 0xFF112233);
        e.editor.colorManager.setColor("wholeBackground", 0xFF445566);
        e.gui.updateScreen();
        // The foreground comes from textNormal through the refreshed "color" result. The
        // background comes from wholeBackground and covers both a text cell and the empty cell
        // (5,3).
        assertEquals(new TextColor.RGB(0x11, 0x22, 0x33), e.foreground(0, 0));
        assertEquals(new TextColor.RGB(0x44, 0x55, 0x66), e.background(0, 0));
        assertEquals(new TextColor.RGB(0x44, 0x55, 0x66), e.background(5, 3));
        // The window's theme is expected to take the same colours.
        assertEquals(new TextColor.RGB(0x11, 0x22, 0x33), e.window.themeDefinition.getNormal().getForeground());
        assertEquals(new TextColor.RGB(0x44, 0x55, 0x66), e.window.themeDefinition.getActive().getBackground());
    }

    @Test
    public void coloursConvertBetweenArgbAndRgb() {
        // Going from RGB to ARGB adds a full alpha of 0xFF. Going back drops the alpha, so
        // 0x80102030 gives 0x10, 0x20, 0x30, that is 16, 32 and 48.
        assertEquals(Integer.valueOf(0xFF010203), ColorManagerViewTerminal.ansiToInteger(new TextColor.RGB(1, 2, 3)));
        assertEquals(new TextColor.RGB(16, 32, 48), ColorManagerViewTerminal.integerToAnsi(0x80102030));
    }

    @Test
    public void rectsAddTheSizeToTheOrigin() {
        // The expected values show getRect taking an origin and a size: 2 + 10 gives right 12 and
        // 3 + 5 gives bottom 8. The other two calls turn the rectangle back into that origin and
        // size.
        Rect rect = Adaptater.getRect(2, 3, 10, 5);
        assertEquals(12, (int) rect.right);
        assertEquals(8, (int) rect.bottom);
        assertEquals(new TerminalPosition(2, 3), Adaptater.getTerminalPositionTopLeft(rect));
        assertEquals(new TerminalSize(10, 5), Adaptater.getTerminalSize(rect));
    }
}
