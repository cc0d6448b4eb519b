/*
 * Wraps one java.util.logging logger named after this class, and debug writes at FINE.
 */
package io.github.rosemoe.editor.core.util;

/**
 * Debug messages go to java.util.logging at level FINE. Its default console handler shows INFO and
 * above only, so nothing is printed over the full-screen window unless logging is configured.
 */
public class Logger {
    /**
     * Created once when the class loads and shared by every call.
     */
    private static final java.util.logging.Logger LOGGER =
            java.util.logging.Logger.getLogger(Logger.class.getName());

    public static void debug(String message) {
        LOGGER.fine(message);
    }
}
