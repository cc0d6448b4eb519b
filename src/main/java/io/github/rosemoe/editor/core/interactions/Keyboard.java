/*
 * Translates Lanterna key strokes into routing calls on the terminal editor view. Cursor and
 * editing keys become ACTION_CURSOR routes with a sub-route, and mouse wheel scrolling moves the
 * cursor up or down. Any other key type goes unchanged to the text box's base handler. Routed keys
 * still end with a base-handler call, but with an Unknown key stroke, so the base component does
 * not act on the real key.
 */
package io.github.rosemoe.editor.core.interactions;

import com.googlecode.lanterna.gui2.Interactable;
import com.googlecode.lanterna.input.KeyStroke;
import com.googlecode.lanterna.input.KeyType;
import com.googlecode.lanterna.input.MouseAction;
import com.googlecode.lanterna.input.MouseActionType;

import io.github.rosemoe.editor.core.CodeEditorViewTerminal;
import io.github.rosemoe.editor.core.analyze.signal.Routes;

public class Keyboard extends Interaction<CodeEditorViewTerminal> {

    public Keyboard(CodeEditorViewTerminal editor) {
        super(editor);
    }

    /**
     * Forwards the route and its arguments straight to the editor; every routed branch of
     * onKeyDown goes through here.
     */
    public void handleRouting(Routes action, Object... args){
        editor.handleRouting(action, args);
    }

    public Interactable.Result onKeyDown(KeyStroke keyStroke) {
        switch (keyStroke.getKeyType()) {
            case Tab:
                handleRouting(Routes.ACTION_CURSOR,Routes.TAB);
                break;
            case Delete:
                handleRouting(Routes.ACTION_CURSOR, Routes.DELETE);
                break;
            case ArrowUp:
                handleRouting(Routes.ACTION_CURSOR,Routes.UP);
                break;
            case ArrowDown:
                handleRouting(Routes.ACTION_CURSOR,Routes.DOWN);
                break;
            case ArrowRight:
                handleRouting(Routes.ACTION_CURSOR,Routes.RIGHT);
                break;
            case ArrowLeft:
                handleRouting(Routes.ACTION_CURSOR,Routes.LEFT);
                break;
            case End:
                handleRouting(Routes.ACTION_CURSOR,Routes.END);
                break;
            case Home:
                handleRouting(Routes.ACTION_CURSOR,Routes.HOME);
                break;
            case Character:
                // Character is the only case with a payload: the typed char becomes a
                // one-character String to commit.
                handleRouting(Routes.ACTION_CURSOR,Routes.COMMIT_TEXT, String.valueOf(keyStroke.getCharacter()));
                break;
            case Enter:
                handleRouting(Routes.ACTION_CURSOR,Routes.ENTER);
                break;
            case Backspace:
                // Backspace maps to DELETE_R, while the Delete key maps to DELETE.
                handleRouting(Routes.ACTION_CURSOR,Routes.DELETE_R);
                break;
            case ReverseTab:
                // Shift+Tab is sent as three routes in order, SHIFT, TAB, UNSHIFT, so the TAB is
                // routed between the other two.
                handleRouting(Routes.ACTION_CURSOR, Routes.SHIFT);
                handleRouting(Routes.ACTION_CURSOR, Routes.TAB);
                handleRouting(Routes.ACTION_CURSOR, Routes.UNSHIFT);
                break;
            case PageDown:
                handleRouting(Routes.ACTION_CURSOR, Routes.PAGE_DOWN);
                break;
            case PageUp:
                handleRouting(Routes.ACTION_CURSOR, Routes.PAGE_UP);
                break;
            case MouseEvent:
                // The cast relies on Lanterna delivering mouse input as MouseAction instances
                // under this key type.
                MouseAction mouseAction = (MouseAction)keyStroke;
                MouseActionType mouseActionType = mouseAction.getActionType();
                // Only scrolling is routed; other mouse actions route nothing but still reach the
                // neutral stroke below.
                switch (mouseActionType) {
                    case SCROLL_DOWN:
                        handleRouting(Routes.ACTION_CURSOR,Routes.DOWN);
                        break;
                    case SCROLL_UP:
                        handleRouting(Routes.ACTION_CURSOR,Routes.UP);
                        break;
                }
                break;
            default:
                // Returns early so the base component sees the real key.
                return editor.textBox.superHandleKeyStroke(keyStroke);
        }
        // Key already handled here; hand the base component a neutral key stroke instead
        return editor.textBox.superHandleKeyStroke(new KeyStroke(KeyType.Unknown));
    }

}
