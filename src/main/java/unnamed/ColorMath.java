package unnamed;

import android.graphics.Color;

import launcher.pie.launcher.util.ColorUtil;

/** Colour measures: relative luminance, WCAG contrast, alpha, and a colour from hue/chroma/tone. */
public final class ColorMath {
    /** Scratch space for colour conversions, one per thread. */
    public static final ThreadLocal<double[]> CACHE = new ThreadLocal<>();

    private ColorMath() {
    }

    /** Relative luminance (0 to 1) of the colour's RGB part. */
    public static double luminance(int color) {
        return (linear(Color.red(color)) * 0.2126 + linear(Color.green(color)) * 0.7152 + linear(Color.blue(color)) * 0.0722);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c < 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** Contrast ratio (1 to 21) of two colours, taken as opaque. */
    public static double contrastRatio(int foreground, int background) {
        return ColorUtil.calculateContrast(foreground, background);
    }

    public static int toColor(float hue, float chroma, float tone) {
        return CamColor.toColor(hue, chroma, tone);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorAlphaUtils.setAlphaComponent(color, alpha);
    }
}
