/*
 * Declares a public class that has no fields, constructors or methods.
 */
package io.github.rosemoe.editor.core.extension.plugins.widgets.symbolinput;

public class SymbolInputModel {

}
