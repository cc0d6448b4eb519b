/*
 * Stores named ARGB colours, starting with an opaque black background and opaque white normal
 * text.
 */
package io.github.rosemoe.editor.core.color;

import java.util.HashMap;
import java.util.Map;

/**
 * The editor's colours by name, as ARGB ints. Whoever draws looks a colour up when drawing, so a
 * colour set here shows at the next draw.
 */
public class ColorManager {
    private final Map<String, Integer> colors = new HashMap<>();

    public ColorManager() {
        colors.put("wholeBackground", 0xFF000000);
        colors.put("textNormal", 0xFFFFFFFF);
    }

    public int getColor(String name) {
        // An unknown name throws NullPointerException when its missing value is unboxed to int.
        return colors.get(name);
    }

    public void setColor(String name, int color) {
        colors.put(name, color);
    }
}
