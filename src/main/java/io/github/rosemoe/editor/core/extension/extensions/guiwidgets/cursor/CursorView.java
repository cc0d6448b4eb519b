/*
 * On update, it moves the TextBox caret to the cursor controller's right line and column, then
 * sets the same text again. TextBoxCustom.setText keeps that caret and puts back trailing empty
 * lines. Enabling and clearing do nothing.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets.cursor;

import io.github.rosemoe.editor.core.extension.TextBoxCustom;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.WidgetView;

public class  CursorView  implements WidgetView {

	final TextBoxCustom textBoxCustom;
	final CursorController controller;

	public CursorView(CursorController cursor, TextBoxCustom textBoxCustom) {
		this.textBoxCustom=textBoxCustom;
		this.controller=cursor;
	}

	@Override
	public void setEnabled(boolean state) {

	}

	@Override
	public void update() {
		textBoxCustom.setCaretPosition(controller.getRightLine(),controller.getRightColumn());
		textBoxCustom.setText(textBoxCustom.getText());
	}

	@Override
	public void clear() {

	}
}
