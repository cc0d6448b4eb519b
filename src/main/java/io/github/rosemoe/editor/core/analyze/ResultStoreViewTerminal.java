/*
 * Terminal renderers for analyzer results. Color spans set the foreground color of a shared
 * TextGUIGraphics, and content cells write their characters onto it. Both renderers read the
 * public fields when apply is called, so textGUIGraphics and viewTopLeft must be set before any
 * result is applied. A span's color stays in effect for every character drawn until unapply clears
 * it.
 */
package io.github.rosemoe.editor.core.analyze;

import com.googlecode.lanterna.TerminalPosition;
import com.googlecode.lanterna.TerminalSize;
import com.googlecode.lanterna.gui2.TextGUIGraphics;

import io.github.rosemoe.editor.core.analyze.result.AnalyzerResultView;
import io.github.rosemoe.editor.core.color.ColorManagerViewTerminal;
import io.github.rosemoe.editor.core.color.grid.SpanCell;
import io.github.rosemoe.editor.core.content.grid.ContentCell;
import io.github.rosemoe.editor.core.grid.CellPosition;

public class ResultStoreViewTerminal extends ResultStoreView {
    public TerminalPosition viewTopLeft;
    public TerminalSize textAreaSize;
    public TextGUIGraphics textGUIGraphics;

    public ResultStoreViewTerminal() {
        colorView = new AnalyzerResultView<SpanCell>() {
            @Override
            public void apply(SpanCell data, CellPosition position) {
                // The packed color is turned into RGB and its alpha byte is dropped.
                textGUIGraphics.setForegroundColor(ColorManagerViewTerminal.integerToAnsi(data.color));
            }

            @Override
            public void unapply(SpanCell data, CellPosition position) {
                // Clears the foreground that apply set, so later characters are no longer drawn in
                // this span's color.
                textGUIGraphics.setForegroundColor(null);
            }
        };

        contentView = new AnalyzerResultView<ContentCell>() {
            @Override
            public void apply(ContentCell data, CellPosition position) {
                // Draw each character relative to the visible top-left corner
                for (int id = 0; id < data.c.length; ++id) {
                    char c = data.c[id];
                    textGUIGraphics.setCharacter(
                            position.column.intValue() - viewTopLeft.getColumn() + id,
                            position.line.intValue() - viewTopLeft.getRow(),
                            c
                    );
                }
            }

            // Characters are not erased here; the next draw overwrites them.
            @Override
            public void unapply(ContentCell data, CellPosition position) {

            }
        };
    }
}
