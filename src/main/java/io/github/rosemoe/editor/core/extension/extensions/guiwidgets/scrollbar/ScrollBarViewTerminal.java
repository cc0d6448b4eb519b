/*
 * Adapts a Lanterna ScrollBar to the editor's scroll bar view. Width is a stored value that the
 * renderer uses to size the bar's strip and shrink the text area. scrollTo and updateLength set
 * the scroll position and maximum. Enabling sets visibility. draw paints the bar into a given
 * rectangle of the text box's graphics.
 */
package io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar;

import com.googlecode.lanterna.gui2.Direction;
import com.googlecode.lanterna.gui2.ScrollBar;
import com.googlecode.lanterna.gui2.TextBox;
import com.googlecode.lanterna.gui2.TextGUIGraphics;

import io.github.rosemoe.editor.core.Adaptater;
import io.github.rosemoe.editor.core.CodeEditorController;
import io.github.rosemoe.editor.core.Rect;
import io.github.rosemoe.editor.core.extension.TextBoxCustom;

public class ScrollBarViewTerminal extends ScrollBar implements ScrollBarView {
	public final CodeEditorController editor;
	final TextBoxCustom textBoxCustom;

	public ScrollBarViewTerminal(CodeEditorController editor, TextBoxCustom textBoxCustom, Direction direction) {
		super(direction);
		this.editor=editor;
		this.textBoxCustom=textBoxCustom;
		setViewSize(10);
	}

	private Integer width=1;

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int width) {
		this.width=width;
	}

	@Override
	public void scrollTo(int offset) {
		setScrollPosition(offset);
	}

	@Override
	public void updateLength(int newLength) {
		setScrollMaximum(newLength);
	}

	public  void draw(Rect r, TextGUIGraphics textGUIGraphics, TextBox textBox){
		// Before each draw the bar is attached to the text box's parent, then drawn into graphics
		// cut to r.
		onAdded(textBox.getParent());
		draw(textGUIGraphics.newTextGraphics(Adaptater.getTerminalPositionTopLeft(r),Adaptater.getTerminalSize(r)));
	}

	@Override
	public void setEnabled(boolean state) {
		setVisible(state);
	}

	@Override public void update(){
	}

	@Override
	public void clear() {

	}
}
