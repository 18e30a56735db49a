/*
 * Converts packed ARGB ints: it swaps the alpha byte, and goes to and from
 * hue-saturation-lightness through channel fractions of 0 to 1. hslToColor expects hue in degrees,
 * as colorToHsl writes it.
 */
package unnamed;

import android.graphics.Color;

/** Alpha and HSL helpers for packed ARGB colours. */
public final class ColorAlphaUtils {
    private ColorAlphaUtils() {
    }

    /**
     * Keeps the low 24 colour bits and puts alpha in the top byte: 0xFF336699 with 128 gives
     * 0x80336699.
     */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** Hue (0-360), saturation and lightness (0-1) of the colour, into outHsl. */
    public static void colorToHsl(int color, float[] outHsl) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float l = (max + min) / 2f;
        float h;
        float s;
        if (max == min) {
            h = s = 0f;
        } else {
            // The hue sector follows the largest channel; for r=1, g=0, b=0.5 this gives (0 - 0.5)
            // / 1 = -0.5.
            if (max == r) {
                h = ((g - b) / delta) % 6f;
            } else if (max == g) {
                h = ((b - r) / delta) + 2f;
            } else {
                h = ((r - g) / delta) + 4f;
            }
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        // Java's remainder keeps the sign, so -0.5 * 60 = -30 stays -30 and is lifted to 330 here.
        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }
        outHsl[0] = Math.max(0f, Math.min(h, 360f));
        outHsl[1] = Math.max(0f, Math.min(s, 1f));
        outHsl[2] = Math.max(0f, Math.min(l, 1f));
    }

    /** The opaque colour of an HSL triple as colorToHsl gives it. */
    public static int hslToColor(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        float c = (1f - Math.abs(2 * l - 1f)) * s;
        float m = l - 0.5f * c;
        float x = c * (1f - Math.abs((h / 60f % 2f) - 1f));
        // Picks the 60-degree sector. 330 falls in sector 5, the default, which gives r = c and b
        // = x, so with s=1 and l=0.5 the result is rgb(255, 0, 128).
        int hueSegment = (int) h / 60;
        float r = 0;
        float g = 0;
        float b = 0;
        switch (hueSegment) {
            case 0: r = c; g = x; break;
            case 1: r = x; g = c; break;
            case 2: g = c; b = x; break;
            case 3: g = x; b = c; break;
            case 4: r = x; b = c; break;
            default: r = c; b = x; break;
        }
        return Color.rgb(channel(r + m), channel(g + m), channel(b + m));
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255f)));
    }
}
