/*
 * Renders the editor's TextBox. drawComponent uses the line count, the longest line width and each
 * scroll bar's options and enabled state to choose which bars to show. It paints the background,
 * hands the area left over to drawTextArea, then draws each bar into its strip. drawTextArea fits
 * the view position to the content and the caret, and sends a scroll route when that position must
 * change. It then publishes view position, size and graphics to the terminal result-store view and
 * calls editor.draw. Cursor location, view position and preferred size pass through to the default
 * renderer.
 */
package io.github.rosemoe.editor.core.extension;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;
import com.googlecode.lanterna.TerminalTextUtils;
import com.googlecode.lanterna.graphics.ThemeDefinition;
import com.googlecode.lanterna.gui2.TextBox;
import com.googlecode.lanterna.gui2.TextGUIGraphics;

import io.github.rosemoe.editor.core.Adaptater;
import io.github.rosemoe.editor.core.CodeEditorController;
import io.github.rosemoe.editor.core.Rect;
import io.github.rosemoe.editor.core.analyze.ResultStoreViewTerminal;
import io.github.rosemoe.editor.core.analyze.signal.Routes;
import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;
import io.github.rosemoe.editor.core.content.CodeAnalyzerResultContent;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar.ScrollBarViewTerminal;
import io.github.rosemoe.editor.core.grid.Line;

public class TextBoxRendererCustom implements TextBox.TextBoxRenderer{
	TextBox.TextBoxRenderer defaultRenderer;

	final CodeEditorController editor;
	final ColorManagerViewTerminal colorManager;

	public TextBoxRendererCustom(TextBox.TextBoxRenderer init, CodeEditorController editor, ColorManagerViewTerminal colorManager) {
		this.defaultRenderer=init;
		this.editor=editor;
		this.colorManager=colorManager;
	}

	@Override
	public TerminalPosition getCursorLocation(TextBox component) {
		// No location hides the terminal's cursor at each screen refresh while the cursor is disabled.
		return editor.cursor.isEnabled()?defaultRenderer.getCursorLocation(component):null;
	}

	/**
	 * The default renderer holds the view position; drawTextArea reads it here and changes it only
	 * through the editor's scroll route.
	 */
	@Override
	public TerminalPosition getViewTopLeft() {
		return defaultRenderer.getViewTopLeft();
	}

	@Override
	public void setViewTopLeft(TerminalPosition position) {
		defaultRenderer.setViewTopLeft(position);
	}

	@Override
	public TerminalSize getPreferredSize(TextBox component) {
		return defaultRenderer.getPreferredSize(component);
	}

	@Override
	public void drawComponent(TextGUIGraphics textGUIGraphics, TextBox textBox) {
		CodeAnalyzerResultContent content=editor.resultStore.getResult("content");
		TerminalSize realTextArea=textGUIGraphics.getSize();
		if(realTextArea.getRows()==0||realTextArea.getColumns()==0)return;


		boolean drawVerticalScrollBar=false;
		boolean drawHorizontalScrollBar=false;

		int textBoxLineCount=textBox.getLineCount();

		// Option 1: show the scroll bar only when the content overflows
		if(textBoxLineCount>realTextArea.getRows())
			if(realTextArea.getColumns()>1){
				realTextArea=realTextArea.withRelativeColumns(-1);
				if(editor.verticalScrollBar.hasOption(1)) drawVerticalScrollBar=true;
			}
		if(content.longestLineWidth()>realTextArea.getColumns())
			if(realTextArea.getRows()>1){
				realTextArea=realTextArea.withRelativeRows(-1);
				if(editor.horizontalScrollBar.hasOption(1)) drawHorizontalScrollBar=true;
				// Giving a row to the horizontal bar can create vertical overflow that was not
				// there before, e.g. 20 lines fit 20 rows but not the 19 left.
				if(textBoxLineCount>realTextArea.getRows()&&!drawVerticalScrollBar) {
					realTextArea=realTextArea.withRelativeColumns(-1);
					if(editor.verticalScrollBar.hasOption(1)) drawVerticalScrollBar=true;
				}
			}

		// Option 2: always show the scroll bar
		if(editor.verticalScrollBar.hasOption(2)) drawVerticalScrollBar=true;
		if(editor.horizontalScrollBar.hasOption(2)) drawHorizontalScrollBar=true;

		// A disabled bar is never drawn, whichever option asked for it.
		drawHorizontalScrollBar=drawHorizontalScrollBar&&editor.horizontalScrollBar.isEnabled();
		drawVerticalScrollBar=drawVerticalScrollBar&&editor.verticalScrollBar.isEnabled();

		// The text gets what the bars that are drawn leave; the rest, a bar's strip or corner, shows the background.
		realTextArea=textGUIGraphics.getSize()
				.withRelativeColumns(drawVerticalScrollBar?-editor.verticalScrollBar.view.getWidth():0)
				.withRelativeRows(drawHorizontalScrollBar?-editor.horizontalScrollBar.view.getWidth():0);
		textGUIGraphics.setBackgroundColor(colorManager.getColor("wholeBackground")).fill(' ');
		drawTextArea(textGUIGraphics.newTextGraphics(TerminalPosition.TOP_LEFT_CORNER,realTextArea),textBox);

		if(drawVerticalScrollBar){
			ScrollBarViewTerminal scrollBar=((ScrollBarViewTerminal)editor.verticalScrollBar.view);
			// The vertical strip runs down the right edge and stops above the horizontal bar's
			// rows.
			Rect r=Adaptater.getRect(
					textGUIGraphics.getSize().getColumns()-scrollBar.getWidth(),
					0,
					scrollBar.getWidth(),
					textGUIGraphics.getSize().getRows()-(drawHorizontalScrollBar?editor.horizontalScrollBar.view.getWidth():0));
			scrollBar.draw(r,textGUIGraphics,textBox);
		}
		if(drawHorizontalScrollBar){
			ScrollBarViewTerminal scrollBar=((ScrollBarViewTerminal)editor.horizontalScrollBar.view);
			// The horizontal strip stops short of the vertical bar's columns, so the corner where
			// the two meet belongs to neither bar and shows the background.
			Rect r=Adaptater.getRect(
					0,
					textGUIGraphics.getSize().getRows()-scrollBar.getWidth(),
					textGUIGraphics.getSize().getColumns()-(drawVerticalScrollBar?editor.verticalScrollBar.view.getWidth():0),
					scrollBar.getWidth());
			scrollBar.draw(r,textGUIGraphics,textBox);
		}
	}

	/**
	 * The graphics passed in is already cut to the text area, so its size is the visible text
	 * size. The scroll work here runs before the drawing context is published and editor.draw is
	 * called.
	 */
	public void drawTextArea(TextGUIGraphics textGUIGraphics, TextBox textBox){
		CodeAnalyzerResultContent content=editor.resultStore.getResult("content");

		TerminalSize textAreaSize=textGUIGraphics.getSize();

		// The widest of the rows in view, so a long row below a short top row can be scrolled to.
		int rowWidth=0;
		for(int row=getViewTopLeft().getRow();row<getViewTopLeft().getRow()+textAreaSize.getRows();row++){
			Line l=content.get(row);
			if(l!=null)rowWidth=Math.max(rowWidth,l.getWidth());
		}

		TerminalPosition scrollTo=getViewTopLeft();

		// Example: widest row 50, area 40 columns, view column 30: 70 exceeds 50, so the column
		// becomes 10. When the widest row is narrower than the area, the negative result is
		// clamped to 0.
		if(scrollTo.getColumn()+textAreaSize.getColumns()>rowWidth){
			scrollTo=scrollTo.withColumn(rowWidth-textAreaSize.getColumns());
			if(scrollTo.getColumn()<0)scrollTo=scrollTo.withColumn(0);
		}

		// Example: 100 lines in 30 rows with the view at row 90 gives row 70; fewer lines than
		// rows clamps to row 0.
		if(scrollTo.getRow()+textAreaSize.getRows()>textBox.getLineCount()){
			scrollTo=scrollTo.withRow(textBox.getLineCount()-textAreaSize.getRows());
			if(scrollTo.getRow()<0)scrollTo=scrollTo.withRow(0);
		}
		// Focus and read-only state pick the theme style, but its background is replaced by the
		// editor's own color just below.
		ThemeDefinition themeDefinition = textBox.getThemeDefinition();
		if (textBox.isFocused()) {
			if (textBox.isReadOnly()) {
				textGUIGraphics.applyThemeStyle(themeDefinition.getSelected());
			} else {
				textGUIGraphics.applyThemeStyle(themeDefinition.getActive());
			}
		} else if (textBox.isReadOnly()) {
			textGUIGraphics.applyThemeStyle(themeDefinition.getInsensitive());
		} else {
			textGUIGraphics.applyThemeStyle(themeDefinition.getNormal());
		}
		textGUIGraphics.setBackgroundColor(colorManager.getColor("wholeBackground"));
		textGUIGraphics.fill(' ');
		if(!textBox.isReadOnly()) {
			TerminalPosition caretPosition = textBox.getCaretPosition();
			String caretLine = textBox.getLine(caretPosition.getRow());
			// The caret column is clamped to the line length first, then turned into a screen
			// column that counts wide characters as two.
			caretPosition = caretPosition.withColumn(Math.min(caretPosition.getColumn(), caretLine.length()));

			int trueColumnPosition = TerminalTextUtils.getColumnIndex(caretLine, caretPosition.getColumn());

			// The view moves only as far as it takes to show the caret. Example: caret at screen
			// column 45, 40 columns, view at 0: the new view column is 45-40+1 = 6, so the caret
			// sits in the last column.
			if (trueColumnPosition < scrollTo.getColumn()) {
				scrollTo = scrollTo.withColumn(trueColumnPosition);
			} else if (trueColumnPosition >= textAreaSize.getColumns() + scrollTo.getColumn()) {
				scrollTo = scrollTo.withColumn(trueColumnPosition - textAreaSize.getColumns() + 1);
			}
			if (caretPosition.getRow() < scrollTo.getRow()) {
				scrollTo = scrollTo.withRow(caretPosition.getRow());
			} else if (caretPosition.getRow() >= textAreaSize.getRows() + scrollTo.getRow()) {
				scrollTo = scrollTo.withRow(caretPosition.getRow() - textAreaSize.getRows() + 1);
			}
			// A double-width character starting in the last column would be cut in half, so the
			// view shifts one more column.
			if (trueColumnPosition - scrollTo.getColumn() == textGUIGraphics.getSize().getColumns() - 1
					&& caretLine.length() > caretPosition.getColumn()
					&& TerminalTextUtils.isCharCJK(caretLine.charAt(caretPosition.getColumn()))) {
				scrollTo = scrollTo.withRelativeColumn(1);
			}
		}

		// The view is never set here directly; the scroll route is sent only when the computed
		// position differs. getViewTopLeft is read again afterwards, so the published position
		// reflects what the route did.
		if(!scrollTo.equals(getViewTopLeft())){
			editor.routing(Routes.ACTION_SCROLL, new Object[]{Routes.TO, scrollTo.getColumn(), scrollTo.getRow()});
		}

		// These fields are filled just before editor.draw runs, with the graphics cut to the text
		// area.
		ResultStoreViewTerminal resultStoreView=((ResultStoreViewTerminal)editor.resultStoreView);

		resultStoreView.viewTopLeft=getViewTopLeft();
		resultStoreView.textAreaSize=textAreaSize;
		resultStoreView.textGUIGraphics=textGUIGraphics;

		editor.draw();
	}
}
