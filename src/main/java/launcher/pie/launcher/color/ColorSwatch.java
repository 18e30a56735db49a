/*
 * Holds one colour with the number of pixels it stands for, and works out its hue, saturation and
 * lightness only when first asked, keeping that array for every later call.
 */
package launcher.pie.launcher.color;

import android.graphics.Color;

/** One colour found in a bitmap by BitmapColorExtractor, with the number of pixels it stands for. */
public final class ColorSwatch {
    private final int rgb;
    private final int population;
    private float[] hsl;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    public int getRgb() {
        return rgb;
    }

    public int getPopulation() {
        return population;
    }

    /** Hue in degrees, saturation and lightness in [0, 1]. */
    public float[] getHsl() {
        if (hsl == null) {
            float r = Color.red(rgb) / 255f;
            float g = Color.green(rgb) / 255f;
            float b = Color.blue(rgb) / 255f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float delta = max - min;
            float l = (max + min) / 2f;
            float h = 0f;
            float s = 0f;
            // A grey has max equal to min, so hue and saturation stay 0; skipping this branch also
            // avoids dividing by a zero delta.
            if (delta > 0f) {
                // Pure red (255, 0, 0): max is r, delta 1, h = ((0 - 0) / 1 + 6) % 6 = 0, so 0
                // degrees; l = 0.5, s = 1 / (1 - 0) = 1.
                h = max == r ? ((g - b) / delta + 6f) % 6f : max == g ? (b - r) / delta + 2f : (r - g) / delta + 4f;
                h *= 60f;
                s = delta / (1f - Math.abs(2f * l - 1f));
            }
            hsl = new float[]{h, s, l};
        }
        // The cached array itself is returned, so a caller changing it changes what later calls
        // see.
        return hsl;
    }
}
