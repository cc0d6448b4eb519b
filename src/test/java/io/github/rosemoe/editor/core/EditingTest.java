/*
 * Drives a 30-by-10 VirtualEditor with key presses and typed text, then checks the document text,
 * the caret, a screen row and the terminal cursor. Each test first types its text, so the caret
 * starts at the end of that text. Caret positions are lanterna TerminalPositions, column first and
 * row second.
 */
package io.github.rosemoe.editor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.input.KeyType;
import com.googlecode.lanterna.input.MouseAction;
import com.googlecode.lanterna.input.MouseActionType;

import org.junit.Test;

public class EditingTest {
    /**
     * Types the text, then redraws once so that screen reads see it.
     */
    private static VirtualEditor editorWith(String text) throws Exception {
        VirtualEditor e = new VirtualEditor(30, 10);
        e.window.inputString(text);
        e.gui.updateScreen();
        return e;
    }

    @Test
    public void backspaceAndDeleteRemoveAroundTheCursorAndJoinLines() throws Exception {
        // After typing "ab\ncd" the caret is at (2,1), and Backspace removes 'd'.
        VirtualEditor e = editorWith("ab\ncd");
        e.press(KeyType.Backspace);
        assertEquals("ab\nc", e.content());
        e.press(KeyType.Backspace, KeyType.Backspace);
        assertEquals("ab", e.content());
        assertEquals(new TerminalPosition(2, 0), e.cursor());

        // At the end of the only line, Delete has no next line to join.
        e.press(KeyType.Delete);
        assertEquals("nothing after the document's end", "ab", e.content());
        e.window.inputString("\nxy");
        e.press(KeyType.ArrowUp, KeyType.End, KeyType.Delete);
        assertEquals("abxy", e.content());
        assertEquals("abxy", e.row(0));
        // From (0,0), Delete removes the first cell.
        e.press(KeyType.Home, KeyType.Delete);
        assertEquals("bxy", e.content());
        // Backspace at (0,0) has nowhere to step, so the text and the caret stay.
        e.press(KeyType.Backspace);
        assertEquals("nothing before the document's start", "bxy", e.content());
        assertEquals(new TerminalPosition(0, 0), e.cursor());
    }

    @Test
    public void tabIndentsByFourSpacesAndShiftTabTakesUpToFourFromTheLineStart() throws Exception {
        VirtualEditor e = editorWith("ab");
        // Two Tabs at column 0 insert eight spaces and leave the caret at column 8.
        e.press(KeyType.Home, KeyType.Tab, KeyType.Tab);
        assertEquals("        ab", e.content());
        assertEquals(new TerminalPosition(8, 0), e.cursor());

        // Right moves the caret to 9; Shift-Tab then removes four leading spaces and moves the
        // caret left by 4, to 5.
        e.press(KeyType.ArrowRight, KeyType.ReverseTab);
        assertEquals("    ab", e.content());
        assertEquals(new TerminalPosition(5, 0), e.cursor());

        e.press(KeyType.End);
        e.window.inputString("\n  cd");
        // The new line "  cd" has two leading spaces, and Home then Right put the caret at (1,1).
        e.press(KeyType.Home, KeyType.ArrowRight, KeyType.ReverseTab);
        // Unindent stops at 'c', so only 2 spaces go, and the caret's 1 − 2 = −1 is held at column
        // 0.
        assertEquals("only the two spaces there go", "    ab\ncd", e.content());
        assertEquals("not past column 0", new TerminalPosition(0, 1), e.cursor());
        // A plain Tab now inserts four spaces, so the shift state did not outlast Shift-Tab.
        e.press(KeyType.Tab);
        assertEquals("the shift state ended with Shift-Tab", "    ab\n    cd", e.content());
    }

    @Test
    public void arrowsHomeAndEndMoveTheCaretWithinTheDocument() throws Exception {
        VirtualEditor e = editorWith("abcd\nx\nefgh");
        // Typing leaves the caret at (4,2), the end of the last line, where Right has no next line
        // to wrap to.
        e.press(KeyType.ArrowRight);
        assertEquals("no move past the end", new TerminalPosition(4, 2), e.cursor());
        // Moving up to "x" cuts column 4 to 1, and the cut column is what gets stored.
        e.press(KeyType.ArrowUp);
        assertEquals("column cut to the line's length", new TerminalPosition(1, 1), e.cursor());
        // At the end of "x", Right wraps to (0,2); Left then wraps back to (1,1).
        e.press(KeyType.ArrowRight);
        assertEquals("wraps to the next line's start", new TerminalPosition(0, 2), e.cursor());
        e.press(KeyType.ArrowLeft);
        assertEquals("wraps to the previous line's end", new TerminalPosition(1, 1), e.cursor());
        // Up from (1,1) gives (1,0), and End then goes to 4, the width of "abcd".
        e.press(KeyType.ArrowUp, KeyType.End);
        assertEquals(new TerminalPosition(4, 0), e.cursor());
        e.press(KeyType.ArrowUp);
        assertEquals("no move past the first line", new TerminalPosition(4, 0), e.cursor());
        e.press(KeyType.Home, KeyType.ArrowLeft);
        assertEquals("no move before the start", new TerminalPosition(0, 0), e.cursor());
        e.press(KeyType.ArrowDown, KeyType.ArrowDown, KeyType.ArrowDown);
        assertEquals("no move past the last line", new TerminalPosition(0, 2), e.cursor());
    }

    @Test
    public void pageKeysMoveAPageAndTheWheelOneLine() throws Exception {
        VirtualEditor e = editorWith("0\n1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15\n16\n17\n18\n19");
        // Read from the window, so the expected lines follow whatever page size the view reports.
        int page = e.window.getPageSizeRow();
        e.press(KeyType.PageUp);
        assertEquals(19 - page, e.editor.cursor.getRightLine());
        e.press(KeyType.PageUp, KeyType.PageUp);
        assertEquals("stops at the first line", 0, e.editor.cursor.getRightLine());
        e.press(KeyType.PageDown);
        assertEquals(page, e.editor.cursor.getRightLine());
        e.press(KeyType.PageDown, KeyType.PageDown);
        assertEquals("stops at the last line", 19, e.editor.cursor.getRightLine());

        // The wheel moves the caret one line: up from 19 to 18, then down back to 19.
        e.send(new MouseAction(MouseActionType.SCROLL_UP, 4, new TerminalPosition(1, 1)));
        assertEquals(18, e.editor.cursor.getRightLine());
        e.send(new MouseAction(MouseActionType.SCROLL_DOWN, 5, new TerminalPosition(1, 1)));
        assertEquals(19, e.editor.cursor.getRightLine());
    }

    @Test
    public void disablingTheCursorHidesTheTerminalsCursor() throws Exception {
        VirtualEditor e = editorWith("ab");
        // The cursor starts enabled, so the terminal shows it.
        assertTrue(e.terminal.isCursorVisible());
        // setEnabled passes the state to the cursor's view, which is expected to hide the
        // terminal's cursor.
        e.editor.cursor.setEnabled(false);
        assertFalse(e.terminal.isCursorVisible());
        // A redraw after typing must not show the cursor again.
        e.window.inputString("c");
        e.gui.updateScreen();
        assertFalse("stays hidden through a redraw", e.terminal.isCursorVisible());
        // Re-enabling shows the cursor after the next redraw, at column 3 after "abc".
        e.editor.cursor.setEnabled(true);
        e.gui.updateScreen();
        assertTrue(e.terminal.isCursorVisible());
        assertEquals(new TerminalPosition(3, 0), e.cursor());
    }
}
