/*
 * Turns routed actions into edits and caret moves on the "content" result, then has the editor
 * view, the cursor view and both scroll bars redraw. routing dispatches on the action. Cursor
 * routes go through handleCursorRoute, which works on a local copy of the caret and writes it back
 * once, clamped to the line's width. Scroll routes move the view and both bars together. draw
 * rebuilds the "color" result, then walks the viewable cells, wrapping each content cell's draw in
 * its colour span's apply and unapply. The shift flag persists across calls: SHIFT and UNSHIFT set
 * it, and only Tab reads it.
 */
package io.github.rosemoe.editor.core;

import io.github.rosemoe.editor.core.analyze.ResultStore;
import io.github.rosemoe.editor.core.analyze.ResultStoreView;
import io.github.rosemoe.editor.core.analyze.signal.Routes;
import io.github.rosemoe.editor.core.color.CodeAnalyzerResultColor;
import io.github.rosemoe.editor.core.color.ColorManager;
import io.github.rosemoe.editor.core.color.grid.SpanCell;
import io.github.rosemoe.editor.core.content.CodeAnalyzerResultContent;
import io.github.rosemoe.editor.core.content.grid.ContentCell;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.cursor.CursorController;
import io.github.rosemoe.editor.core.extension.extensions.guiwidgets.scrollbar.ScrollBarController;
import io.github.rosemoe.editor.core.grid.CellPosition;
import io.github.rosemoe.editor.core.grid.Line;

/**
 * The editor: it carries out the routes on its "content" result and cursor, and has its views
 * show the result.
 */
public class CodeEditorController {
    /** Spaces that Tab puts in, and that Shift-Tab takes from a line's start at most. */
    private static final int TAB_WIDTH = 4;

    public final ResultStore resultStore = new ResultStore();
    /**
     * Set by the platform; draw dereferences it, so it must be in place before the first draw.
     */
    public ResultStoreView resultStoreView;
    /**
     * Set by the platform; every handled route calls it, so it must be in place before routing
     * starts.
     */
    public CodeEditorView<?> view;
    public final CursorController cursor = new CursorController();
    public final ColorManager colorManager = new ColorManager();
    public final ScrollBarController verticalScrollBar = new ScrollBarController();
    public final ScrollBarController horizontalScrollBar = new ScrollBarController();
    private final CodeAnalyzerResultContent content = new CodeAnalyzerResultContent();
    private final CodeAnalyzerResultColor color = new CodeAnalyzerResultColor();
    /**
     * Kept between routes until UNSHIFT clears it.
     */
    private boolean shift;

    public CodeEditorController() {
        // Registers the same objects the controller edits and recolours, so a lookup by name sees
        // every later change without setting them again.
        resultStore.setResult("content", content);
        resultStore.setResult("color", color);
    }

    /**
     * Carries out action with its arguments: ACTION_CURSOR with a sub-route (COMMIT_TEXT also with
     * the text), or ACTION_SCROLL with TO, column, row. Returns whether the action is known.
     */
    public boolean routing(Routes action, Object... args) {
        switch (action) {
            case ACTION_CURSOR:
                // args[0] is the sub-route; the whole array is passed on so COMMIT_TEXT can read
                // its text at args[1].
                handleCursorRoute((Routes) args[0], args);
                return true;
            case ACTION_SCROLL:
                // args[0] is TO and is not read; column and row must be boxed Integers, or the
                // casts throw ClassCastException.
                int column = (Integer) args[1];
                int row = (Integer) args[2];
                // The view and both bars get the same offsets so they stay in step: column to the
                // horizontal bar, row to the vertical.
                view.scrollTo(column, row);
                horizontalScrollBar.view.scrollTo(column);
                verticalScrollBar.view.scrollTo(row);
                return true;
            default:
                return false;
        }
    }

    private void handleCursorRoute(Routes route, Object[] args) {
        // Works on copies of the caret; nothing is stored until the moveTo at the end.
        int line = cursor.getRightLine();
        int column = cursor.getRightColumn();
        // At least 0, because the content always holds a line.
        int lastLine = content.lineCount() - 1;
        switch (route) {
            case TAB:
                if (shift) {
                    // The caret moves left by as many spaces as were removed, but never before
                    // column 0: at column 1 with two spaces removed, 1 − 2 is −1, kept as 0.
                    column = Math.max(column - unindent(line), 0);
                    break;
                }
                // Without shift, Tab puts its spaces in as typed text.
            case COMMIT_TEXT:
            case ENTER:
                // Tab and Enter become their text, so all three share one insert loop.
                String text = route == Routes.TAB ? " ".repeat(TAB_WIDTH)
                        : route == Routes.ENTER ? "\n" : (String) args[1];
                // Each character goes in at the running position, and after '\n' splits the line
                // the rest goes in at the new line's start: "a\nb" typed at (0,2) inserts at
                // (0,2), (0,3) and (1,0), and ends at (1,1).
                for (char c : text.toCharArray()) {
                    content.insert(line, column, c);
                    if (c == '\n') {
                        line++;
                        column = 0;
                    } else {
                        column++;
                    }
                }
                break;
            case DELETE:
                // Forward delete: at a line's end it joins the next line, and at the document's
                // end nothing changes.
                content.delete(line, column);
                break;
            case DELETE_R:
            case LEFT:
                if (column > 0) {
                    column--;
                } else if (line > 0) {
                    column = content.get(--line).getWidth();
                } else {
                    break;
                }
                if (route == Routes.DELETE_R) {
                    content.delete(line, column);
                }
                break;
            case RIGHT:
                // At a line's end Right wraps to the next line's start, except on the last line.
                if (column < content.get(line).getWidth()) {
                    column++;
                } else if (line < lastLine) {
                    line++;
                    column = 0;
                }
                break;
            case UP:
                // Only the line changes; moveTo cuts the column to the new line's width, and the
                // cut value is what is stored.
                line = Math.max(line - 1, 0);
                break;
            case DOWN:
                line = Math.min(line + 1, lastLine);
                break;
            case PAGE_UP:
                // A page is the view's row count, clamped at the first line here and at the last
                // line for PAGE_DOWN.
                line = Math.max(line - view.getPageSizeRow(), 0);
                break;
            case PAGE_DOWN:
                line = Math.min(line + view.getPageSizeRow(), lastLine);
                break;
            case HOME:
                column = 0;
                break;
            case END:
                // Any too-large column works: the clamp at moveTo turns it into the line's width.
                column = Integer.MAX_VALUE;
                break;
            case SHIFT:
                shift = true;
                break;
            case UNSHIFT:
                shift = false;
                break;
            default:
                // Unknown sub-routes return before the caret is stored or anything is redrawn.
                return;
        }
        // Every handled route ends here, so the caret stays within its line and the bars' lengths
        // track the line count and the longest line width.
        cursor.moveTo(line, Math.min(column, content.get(line).getWidth()));
        view.update();
        cursor.view.update();
        verticalScrollBar.view.updateLength(content.lineCount());
        horizontalScrollBar.view.updateLength(content.longestLineWidth());
    }

    /**
     * Removes up to TAB_WIDTH spaces from the start of line; returns how many it removed.
     */
    private int unindent(int line) {
        int removed = 0;
        Line<ContentCell> cells = content.get(line);
        // Stops after TAB_WIDTH removals, at an empty line, or at the first cell that is not a
        // space; cells is the same Line the deletes shrink, so get(0) is always the current first
        // cell. On "  cd" it removes 2.
        while (removed < TAB_WIDTH && !cells.isEmpty() && cells.get(0).c[0] == ' ') {
            content.delete(line, 0);
            removed++;
        }
        return removed;
    }

    /**
     * Draws the viewable cells of the content, each in the colour span that covers it, through the
     * result store view. The "color" result is computed here first, from the content and the
     * colour manager's current "textNormal", so a change of either shows at this draw.
     */
    public void draw() {
        // Must run before getSpan below, which reads the lines this builds.
        color.refresh(content, colorManager.getColor("textNormal"));
        CellPosition start = view.getViewableStart();
        CellPosition stop = view.getViewableStop();
        // Rows stop at the viewable bottom or the content's end, whichever comes first; columns
        // stop at the viewable right edge or the line's width.
        for (int row = start.line; row <= stop.line && content.get(row) != null; row++) {
            Line<ContentCell> line = content.get(row);
            for (int column = start.column; column <= stop.column && column < line.getWidth(); column++) {
                CellPosition position = new CellPosition(row, column);
                SpanCell span = color.getSpan(row, column);
                // Colour is applied before the cell and unapplied after it, in reverse order, so
                // each cell's drawing state is undone before the next cell.
                resultStoreView.colorView.apply(span, position);
                resultStoreView.contentView.apply(line.get(column), position);
                resultStoreView.contentView.unapply(line.get(column), position);
                resultStoreView.colorView.unapply(span, position);
            }
        }
    }
}
