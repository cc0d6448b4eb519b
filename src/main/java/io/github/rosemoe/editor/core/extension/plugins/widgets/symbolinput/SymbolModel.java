/*
 * Holds two protected strings, both initialised empty so neither starts out null.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.symbolinput;

public class SymbolModel {
    protected String displayIcon = "";
    protected String actionText = "";
}
