/*
 * A full-screen Lanterna window that shows the editor's text in one multi-line text box and sends
 * every keystroke to a Keyboard. newInstance builds a controller and this view and links them to
 * each other. It also installs a theme that takes its colors from the controller's color manager,
 * a cursor view and two scroll bar views. After that, the controller drives the view: update pulls
 * the analyzer's "content" result into the text box, and the scrolling calls move the renderer's
 * visible top-left corner. Each text cell counts as one row high and one column wide.
 */
package io.github.rosemoe.editor.core;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;
import com.googlecode.lanterna.graphics.DelegatingTheme;
import com.googlecode.lanterna.graphics.ThemeDefinition;
import com.googlecode.lanterna.gui2.AbsoluteLayout;
import com.googlecode.lanterna.gui2.BasicWindow;
import com.googlecode.lanterna.gui2.Direction;
import com.googlecode.lanterna.gui2.Interactable;
import com.googlecode.lanterna.gui2.Panel;
import com.googlecode.lanterna.gui2.TextBox;
import com.googlecode.lanterna.gui2.Window;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.terminal.Terminal;

import io.github.rosemoe.editor.core.analyze.ResultStoreViewTerminal;
import io.github.rosemoe.editor.core.analyze.signal.Routes;
import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;
import io.github.rosemoe.editor.core.color.MThemeDefinition;
import io.github.rosemoe.editor.core.content.CodeAnalyzerResultContent;
import io.github.rosemoe.editor.core.extension.TextBoxCustom;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetView;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.cursor.CursorView;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar.ScrollBarViewTerminal;
import io.github.rosemoe.editor.core.grid.CellPosition;
import io.github.rosemoe.editor.core.interactions.Keyboard;
import io.github.rosemoe.editor.core.util.Logger;

import java.io.IOException;
import java.util.Arrays;

public class CodeEditorViewTerminal extends BasicWindow
        implements
        CodeEditorView<Integer>,
        WidgetView {
    public final Terminal terminal;
    private final Keyboard keyboard;
    public TextBoxCustom textBox;
    /**
     * The controller that receives routed actions and whose scroll bars and result store this view
     * reads.
     */
    public CodeEditorController editor;
    /**
     * Read by the delegating theme on every lookup, so it has to be set before the text box is
     * first drawn.
     */
    public ThemeDefinition themeDefinition;

    public CodeEditorViewTerminal(Terminal terminal, CodeEditorController controller) {
        super();
        this.terminal = terminal;
        this.editor = controller;
        // Replaces the controller's result store view with the terminal one, so analyzer results
        // are drawn through Lanterna graphics.
        this.editor.resultStoreView = new ResultStoreViewTerminal();
        // The override reads keyboard when a key arrives, not now. Keys are therefore handled only
        // once the constructor's last line has assigned it.
        this.textBox = new TextBoxCustom(TextBox.Style.MULTI_LINE, terminal, controller) {
            @Override
            public synchronized Interactable.Result handleKeyStroke(KeyStroke keyStroke) {
                return CodeEditorViewTerminal.this.keyboard.onKeyDown(keyStroke);
            }
        };
        keyboard = new Keyboard(this);
    }

    /**
     * Each character becomes a plain keystroke without Ctrl or Alt and goes through the window's
     * handleInput, as a typed key would.
     */
    public void inputString(String s) {
        for (char c : s.toCharArray()) {
            handleInput(new KeyStroke(c, false, false));
        }
    }

    /**
     * Builds a controller and its terminal view and wires them to each other. Any exception is
     * thrown on, wrapped in an IllegalStateException, so no partly wired controller is returned.
     */
    public static CodeEditorController newInstance(Terminal terminal) {
        // Declared outside the try so the finished controller can be returned after the catch.
        CodeEditorController codeEditor = null;
        try {
            codeEditor = new CodeEditorController();
            final CodeEditorViewTerminal view = new CodeEditorViewTerminal(
                    terminal,
                    codeEditor
            );

            assert view != null;
            // The window fills the terminal and has no border or title.
            view.setHints(Arrays.asList(Window.Hint.FULL_SCREEN, Window.Hint.NO_DECORATIONS));
            Panel panel = new Panel();
            panel.setSize(terminal.getTerminalSize());
            // An absolute layout keeps the text box at the size set on it rather than sizing it
            // itself.
            panel.setLayoutManager(new AbsoluteLayout());

            // The theme below returns view.themeDefinition for every component class and reads it
            // at call time, so replacing themeDefinition later changes the look.
            view.themeDefinition = new MThemeDefinition(view.textBox.getThemeDefinition(), codeEditor.colorManager);
            view.textBox.setTheme(new DelegatingTheme(view.textBox.getTheme()) {
                @Override
                public ThemeDefinition getDefinition(Class<?> clazz) {
                    return view.themeDefinition;
                }
            });
            view.textBox.setSize(terminal.getTerminalSize());
            panel.addComponent(view.textBox);

            view.setComponent(panel);

            view.editor = codeEditor;

            // The back link lets the controller reach this view.
            codeEditor.view = view;

            // The cursor view shows or hides the terminal's own cursor. An IOException is printed
            // and the call returns without changing anything.
            codeEditor.cursor.attachView(
                    new CursorView(codeEditor.cursor, view.textBox) {
                        @Override
                        public void setEnabled(boolean state) {
                            Logger.debug("change cursor view called");
                            try {
                                terminal.setCursorVisible(state);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );

            assert codeEditor.view != null;

            // The text box gets its own color view over the same color manager that the theme
            // uses.
            view.textBox.colorManager = new ColorManagerViewTerminal(codeEditor.colorManager);
            // Both scroll bars draw onto the text box, one per direction.
            codeEditor.verticalScrollBar.attachView(new ScrollBarViewTerminal(codeEditor, view.textBox, Direction.VERTICAL));
            codeEditor.horizontalScrollBar.attachView(new ScrollBarViewTerminal(codeEditor, view.textBox, Direction.HORIZONTAL));
        } catch (Exception e) {
            throw new IllegalStateException("The editor could not be built", e);
        }

        return codeEditor;
    }

    @Override
    public void setEnabled(boolean state) {

    }

    @Override
    public void update() {
        // Every call replaces all of the text box's text with the string form of the stored
        // "content" result.
        CodeAnalyzerResultContent codeAnalyzerResultContent = editor.resultStore.getResult("content");
        String content = codeAnalyzerResultContent.toString();
        textBox.setText(content);
    }

    @Override
    public void clear() {

    }

    @Override
    public void update(int _cursorLinePosition, int _cursorColumnPosition) {
        update();
        textBox.getRenderer().setViewTopLeft(new TerminalPosition(_cursorColumnPosition, _cursorLinePosition));
    }

    /**
     * For example, a 24-row terminal with a horizontal scroll bar view of width 1 gives 23.
     */
    @Override
    public int getPageSizeRow() {
        try {
            TerminalSize ts = textBox.terminal.getTerminalSize();
            // Rows left after the scroll bar's width. Returns 0 if the size can't be read.
            return ts.getRows() - editor.horizontalScrollBar.view.getWidth();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * For example, an 80-column terminal with a vertical scroll bar view of width 1 gives 79.
     */
    @Override
    public int getPageSizeColumn() {
        try {
            TerminalSize ts = textBox.terminal.getTerminalSize();
            // Columns left after the vertical scroll bar's width; also 0 when the terminal size
            // can't be read.
            return ts.getColumns() - editor.verticalScrollBar.view.getWidth();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public boolean handleRouting(Routes action, Object... args) {
        return editor.routing(action, args);
    }

    /**
     * A terminal cell is one text row, so the controller's pixel-style math works in whole cells.
     */
    @Override
    public int getRowHeight() {
        return 1;
    }

    /**
     * One character cell wide, boxed to fit the Integer type argument of CodeEditorView.
     */
    @Override
    public Integer getColumnWidth() {
        return 1;
    }

    /**
     * _x is the column and _y is the row of the new visible top-left corner.
     */
    @Override
    public void scrollTo(int _x, int _y) {
        textBox.getRenderer().setViewTopLeft(new TerminalPosition(_x, _y));
    }

    /**
     * Together with getViewableStop, this reports every cell from the origin up to
     * Integer.MAX_VALUE on both axes as viewable, so no range is narrowed here.
     */
    @Override
    public CellPosition getViewableStart() {
        return new CellPosition(0, 0);
    }

    @Override
    public CellPosition getViewableStop() {
        return new CellPosition(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
