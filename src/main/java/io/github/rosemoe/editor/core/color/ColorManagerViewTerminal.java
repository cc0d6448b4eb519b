/*
 * Converts the color manager's packed integer colors into Lanterna RGB colors, and converts them
 * back.
 */
package io.github.rosemoe.editor.core.color;

import com.googlecode.lanterna.TextColor;

public class ColorManagerViewTerminal extends ColorManagerView<TextColor> {

    public ColorManagerViewTerminal(ColorManager colorManager) {
        super(colorManager);
    }

    @Override
    public TextColor getColor(String _type) {
        return integerToAnsi(colorManager.getColor(_type));
    }

    public static Integer ansiToInteger(TextColor ansi) {
        // Packs with alpha 255, so RGB(18, 52, 86) gives 0xFF123456; integerToAnsi keeps only the
        // low three bytes.
        return (255 << 24) + (ansi.getRed() << 16) + (ansi.getGreen() << 8) + ansi.getBlue();
    }

    public static TextColor integerToAnsi(Integer color) {
        return new TextColor.RGB(
                (color & 0xff0000) >> 16,
                (color & 0xff00) >> 8,
                color & 0xff
        );
    }
}
