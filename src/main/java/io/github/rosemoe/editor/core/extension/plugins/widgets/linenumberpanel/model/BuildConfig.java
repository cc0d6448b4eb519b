package io.github.rosemoe.editor.core.extension.plugins.widgets.linenumberpanel.model;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.github.rosemoe.editor.core.extension.plugins.widgets.linenumberpanel.model";
  public static final String BUILD_TYPE = "release";
}
