/*
 * Runs the terminal code editor on an in-memory virtual terminal so tests can type keys and read
 * back what is on screen. The constructor wires a screen, the controller, its view window and a
 * multi-window GUI. The send and press methods feed keystrokes and redraw. The content, row,
 * colour and cursor methods then read the terminal buffer, which reflects the last redraw.
 */
package io.github.rosemoe.editor.core;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;
import com.googlecode.lanterna.TextColor;
import com.googlecode.lanterna.gui2.MultiWindowTextGUI;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.input.KeyType;
import com.googlecode.lanterna.screen.TerminalScreen;
import com.googlecode.lanterna.terminal.virtual.DefaultVirtualTerminal;

import java.io.IOException;

/**
 * The editor joined as the start joins it, on a virtual terminal whose screen the tests read.
 */
class VirtualEditor {
    final DefaultVirtualTerminal terminal;
    final MultiWindowTextGUI gui;
    final CodeEditorController editor;
    final CodeEditorViewTerminal window;

    VirtualEditor(int columns, int rows) throws IOException {
        terminal = new DefaultVirtualTerminal(new TerminalSize(columns, rows));
        TerminalScreen screen = new TerminalScreen(terminal);
        // The screen is started before the GUI wraps it, since the GUI draws through this screen
        // into the terminal buffer.
        screen.startScreen();
        editor = CodeEditorViewTerminal.newInstance(terminal);
        // The cast depends on newInstance giving the controller a CodeEditorViewTerminal as its
        // view.
        window = (CodeEditorViewTerminal) editor.view;
        gui = new MultiWindowTextGUI(screen);
        gui.addWindow(window);
        // The first draw lets tests read the editor before any key is sent.
        gui.updateScreen();
    }

    /** Sends the keys through the terminal's input, as a user types them, then lets the GUI redraw. */
    VirtualEditor send(KeyStroke... keys) throws IOException {
        for (KeyStroke key : keys) {
            terminal.addInput(key);
        }
        // All keys are queued first, then handled by one processing call and one redraw.
        gui.processInput();
        gui.updateScreen();
        return this;
    }

    /**
     * Each key type becomes a plain KeyStroke sent on its own, so every key gets its own process
     * and redraw cycle.
     */
    VirtualEditor press(KeyType... keys) throws IOException {
        for (KeyType key : keys) {
            send(new KeyStroke(key));
        }
        return this;
    }

    String content() {
        // Reads the text the controller stored under the key content, rather than what the screen
        // shows.
        return editor.resultStore.getResult("content").toString();
    }

    /** What the terminal shows on a row, trailing blanks cut. */
    String row(int row) {
        StringBuilder text = new StringBuilder();
        for (int column = 0; column < terminal.getTerminalSize().getColumns(); column++) {
            text.append(terminal.getCharacter(column, row).getCharacterString());
        }
        // For example, "ab" followed by blanks up to the terminal width returns "ab".
        return text.toString().stripTrailing();
    }

    TextColor foreground(int column, int row) {
        return terminal.getCharacter(column, row).getForegroundColor();
    }

    TextColor background(int column, int row) {
        return terminal.getCharacter(column, row).getBackgroundColor();
    }

    TerminalPosition cursor() {
        return terminal.getCursorBufferPosition();
    }
}
