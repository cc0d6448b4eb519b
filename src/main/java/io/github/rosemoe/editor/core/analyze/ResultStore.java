/*
 * Maps each result name to one untyped object; setting a name again replaces the old result.
 */
package io.github.rosemoe.editor.core.analyze;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the analysis results ("content", "color") under their names.
 */
public class ResultStore {
    private final Map<String, Object> results = new HashMap<>();

    /**
     * The result stored under name, typed as the caller expects it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getResult(String name) {
        // The cast is unchecked, so a wrong type fails only where the caller uses the value; an
        // unknown name gives null.
        return (T) results.get(name);
    }

    public void setResult(String name, Object result) {
        results.put(name, result);
    }
}
