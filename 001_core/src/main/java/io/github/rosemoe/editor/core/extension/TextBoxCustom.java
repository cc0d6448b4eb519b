package io.github.rosemoe.editor.core.extension;

import com.googlecode.lanterna.gui2.Interactable;
import com.googlecode.lanterna.gui2.TextBox;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.terminal.Terminal;

import io.github.rosemoe.editor.core.CodeEditorController;
import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;

public class TextBoxCustom extends TextBox
{
	public final Terminal terminal;
	public ColorManagerViewTerminal colorManager;

	public final CodeEditorController editor;

	public TextBoxCustom(Style multiLine, Terminal terminal, CodeEditorController editor) {
		super("", multiLine);
		this.terminal=terminal;
		this.editor=editor;
		setCaretWarp(true);
	}

	public synchronized Interactable.Result superHandleKeyStroke(KeyStroke keyStroke){
		return super.handleKeyStroke(keyStroke);
	}

	@Override
	protected TextBoxRenderer createDefaultRenderer() {
		return new TextBoxRendererCustom(super.createDefaultRenderer(), editor, colorManager);
	}
}
