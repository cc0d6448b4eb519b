/*
 * Wraps a Lanterna TextBox for the editor. It keeps the terminal and editor controller and turns
 * on caret wrapping. It puts back trailing empty lines and the caret after setText. It installs a
 * renderer that wraps the default one with the editor's drawing and colors. superHandleKeyStroke
 * reaches the base key handling directly.
 */
package io.github.rosemoe.editor.core.extension;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.gui2.Interactable;
import com.googlecode.lanterna.gui2.TextBox;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.terminal.Terminal;

import io.github.rosemoe.editor.core.CodeEditorController;
import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;

public class TextBoxCustom extends TextBox
{
	public final Terminal terminal;
	/**
	 * The renderer gets this value when createDefaultRenderer runs and keeps it in a final field,
	 * so changing this field later does not reach a renderer that already exists.
	 */
	public ColorManagerViewTerminal colorManager;

	public final CodeEditorController editor;

	public TextBoxCustom(Style style, Terminal terminal, CodeEditorController editor) {
		super("", style);
		this.terminal=terminal;
		this.editor=editor;
		setCaretWarp(true);
	}

	public synchronized Interactable.Result superHandleKeyStroke(KeyStroke keyStroke){
		return super.handleKeyStroke(keyStroke);
	}

	/**
	 * TextBox.setText splits on '\n' with String.split, which drops trailing empty lines and
	 * moves the caret off them: this puts both back.
	 */
	@Override
	public synchronized TextBox setText(String text) {
		TerminalPosition caret = getCaretPosition();
		super.setText(text);
		// For example, "a\n\n" splits to just ["a"], so two empty lines are added, one for each
		// trailing newline, giving the three lines "a", "" and "".
		for (int end = text.length() - 1; end >= 0 && text.charAt(end) == '\n'; end--) {
			addLine("");
		}
		// The caret is restored only after the empty lines exist again, so a saved row on a
		// trailing empty line is valid once more.
		return setCaretPosition(caret.getRow(), caret.getColumn());
	}

	@Override
	protected TextBoxRenderer createDefaultRenderer() {
		return new TextBoxRendererCustom(super.createDefaultRenderer(), editor, colorManager);
	}
}
