/*
 * Groups the two per-cell views that draw uses, the colour view wrapping each content cell; both
 * fields start null and must be set before drawing.
 */
package io.github.rosemoe.editor.core.analyze;

import io.github.rosemoe.editor.core.analyze.result.AnalyzerResultView;
import io.github.rosemoe.editor.core.color.grid.SpanCell;
import io.github.rosemoe.editor.core.content.grid.ContentCell;

/**
 * The views that draw the cells of the "color" and "content" results; a platform sets both.
 */
public abstract class ResultStoreView {
    public AnalyzerResultView<SpanCell> colorView;
    public AnalyzerResultView<ContentCell> contentView;
}
