/*
 * Types text and Enter into a 20-by-6 editor, then checks the document, the screen rows and the
 * caret. It also checks that a typed cell and an empty cell get the colour manager's colours.
 */
package io.github.rosemoe.editor.core;

import static org.junit.Assert.assertEquals;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TextColor;
import com.googlecode.lanterna.input.KeyType;

import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;

import org.junit.Test;

public class TypingTest {
    @Test
    public void typedTextShowsAtTheCursorInTheNormalTextColour() throws Exception {
        VirtualEditor e = new VirtualEditor(20, 6);
        e.window.inputString("ab");
        // Enter after "ab" splits at the end, leaving an empty second line that holds the caret at
        // (0,1).
        e.press(KeyType.Enter);
        assertEquals("ab\n", e.content());
        assertEquals("an empty last line holds the caret", new TerminalPosition(0, 1), e.cursor());

        e.window.inputString("cd\nef");
        // After "cd\nef" the caret is at (2,2); Up and Home move it to (0,1), so 'X' goes in
        // before "cd".
        e.press(KeyType.ArrowUp, KeyType.Home);
        e.window.inputString("X");
        e.gui.updateScreen();

        assertEquals("ab\nXcd\nef", e.content());
        assertEquals("ab", e.row(0));
        assertEquals("Xcd", e.row(1));
        assertEquals("ef", e.row(2));
        assertEquals(new TerminalPosition(1, 1), e.cursor());
        // The expected colours are read from the colour manager and converted to lanterna colours,
        // so the test follows whatever colours the manager holds.
        TextColor text = ColorManagerViewTerminal.integerToAnsi(e.editor.colorManager.getColor("textNormal"));
        TextColor background = ColorManagerViewTerminal.integerToAnsi(e.editor.colorManager.getColor("wholeBackground"));
        assertEquals(text, e.foreground(2, 1));
        assertEquals(background, e.background(2, 1));
        // (10,4) lies past all the text, so only the background is checked there.
        assertEquals(background, e.background(10, 4));
    }
}
