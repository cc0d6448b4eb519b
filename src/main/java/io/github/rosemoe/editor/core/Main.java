/*
 * Builds a terminal that captures mouse clicks and releases, starts a full-screen screen on it,
 * and creates the controller with its terminal views. It then blocks in the GUI until the editor's
 * window closes.
 */
package io.github.rosemoe.editor.core;

import com.googlecode.lanterna.gui2.MultiWindowTextGUI;
import com.googlecode.lanterna.gui2.Window;
import com.googlecode.lanterna.screen.TerminalScreen;
import com.googlecode.lanterna.terminal.DefaultTerminalFactory;
import com.googlecode.lanterna.terminal.MouseCaptureMode;
import com.googlecode.lanterna.terminal.Terminal;

/**
 * Starts the editor full-screen in the terminal it runs in; Ctrl-C ends it.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Terminal terminal = new DefaultTerminalFactory()
                .setMouseCaptureMode(MouseCaptureMode.CLICK_RELEASE)
                .createTerminal();
        TerminalScreen screen = new TerminalScreen(terminal);
        screen.startScreen();
        CodeEditorController editor = CodeEditorViewTerminal.newInstance(terminal);
        // editor.view is cast to a lanterna Window; addWindowAndWait returns only when that window
        // closes.
        new MultiWindowTextGUI(screen).addWindowAndWait((Window) editor.view);
    }
}
