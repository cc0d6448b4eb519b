/*
 * A ThemeDefinition wrapper. Each state's style starts as a copy of the wrapped definition's style
 * and then gets new colors. Normal and active take their background from "wholeBackground" and
 * their foreground from "textNormal" in the color manager, while prelight, selected and
 * insensitive use fixed ANSI pairs. Custom styles, properties, cursor visibility, characters and
 * renderers come from the delegate unchanged. The colors are looked up again each time a style is
 * requested, so a change in the color manager shows on the next request.
 */
package io.github.rosemoe.editor.core.color;

import com.googlecode.lanterna.TextColor;
import com.googlecode.lanterna.graphics.DefaultMutableThemeStyle;
import com.googlecode.lanterna.graphics.ThemeDefinition;
import com.googlecode.lanterna.graphics.ThemeStyle;
import com.googlecode.lanterna.gui2.Component;
import com.googlecode.lanterna.gui2.ComponentRenderer;

public class MThemeDefinition implements ThemeDefinition {
    final ThemeDefinition delegate;
    /**
     * A color view built over the shared color manager; it turns named colors into Lanterna
     * colors.
     */
    final ColorManagerViewTerminal colorManagerView;

    public MThemeDefinition(ThemeDefinition _delegate, ColorManager colorManager) {
        this.delegate = _delegate;
        colorManagerView = new ColorManagerViewTerminal(colorManager);
    }

    @Override
    public ThemeStyle getNormal() {
        // A new mutable copy of the delegate's normal style is made, so the delegate's own style
        // stays unchanged and only the two colors differ.
        DefaultMutableThemeStyle mutableThemeStyle = new DefaultMutableThemeStyle(delegate.getNormal());
        return mutableThemeStyle
                .setBackground(colorManagerView.getColor("wholeBackground"))
                .setForeground(colorManagerView.getColor("textNormal"));
    }

    @Override
    public ThemeStyle getPreLight() {
        DefaultMutableThemeStyle mutableThemeStyle = new DefaultMutableThemeStyle(delegate.getPreLight());
        // Fixed yellow on cyan, whatever the color manager holds.
        return mutableThemeStyle
                .setBackground(TextColor.ANSI.YELLOW)
                .setForeground(TextColor.ANSI.CYAN);
    }

    @Override
    public ThemeStyle getSelected() {
        DefaultMutableThemeStyle mutableThemeStyle = new DefaultMutableThemeStyle(delegate.getSelected());
        // Fixed magenta text on black, whatever the color manager holds.
        return mutableThemeStyle
                .setBackground(TextColor.ANSI.BLACK)
                .setForeground(TextColor.ANSI.MAGENTA);
    }

    @Override
    public ThemeStyle getActive() {
        DefaultMutableThemeStyle mutableThemeStyle = new DefaultMutableThemeStyle(delegate.getActive());
        // The same colors as getNormal, so a focused component looks the same as an unfocused one.
        return mutableThemeStyle
                .setBackground(colorManagerView.getColor("wholeBackground"))
                .setForeground(colorManagerView.getColor("textNormal"));
    }

    @Override
    public ThemeStyle getInsensitive() {
        DefaultMutableThemeStyle mutableThemeStyle = new DefaultMutableThemeStyle(delegate.getInsensitive());
        // Fixed green text on red, whatever the color manager holds.
        return mutableThemeStyle
                .setBackground(TextColor.ANSI.RED)
                .setForeground(TextColor.ANSI.GREEN);
    }

    @Override
    public ThemeStyle getCustom(String name) {
        // Custom styles are not recolored.
        return delegate.getCustom(name);
    }

    @Override
    public ThemeStyle getCustom(String name, ThemeStyle defaultStyle) {
        return delegate.getCustom(name, defaultStyle);
    }

    @Override
    public boolean getBooleanProperty(String name, boolean defaultValue) {
        return delegate.getBooleanProperty(name, defaultValue);
    }

    @Override
    public boolean isCursorVisible() {
        return delegate.isCursorVisible();
    }

    @Override
    public char getCharacter(String name, char fallback) {
        return delegate.getCharacter(name, fallback);
    }

    @Override
    public <T extends Component> ComponentRenderer<T> getRenderer(Class<T> type) {
        // Drawing code comes from the wrapped theme; only the style colors differ from it.
        return delegate.getRenderer(type);
    }
}
