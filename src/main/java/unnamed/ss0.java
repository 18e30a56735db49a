package unnamed;

/**
 * Float helpers of the colour code in LauncherHelper (only the members it calls).
 */
public final class ss0 {
    private ss0() {
    }

    /** Hue sector before scaling: (a - b) / delta + offset (rgbToHsl, for green or blue maximum). */
    public static float f(float a, float b, float delta, float offset) {
        return (a - b) / delta + offset;
    }

    /** A channel in [0, 1] plus the lightness match m, rounded to 0..max. */
    public static int g(float channel, float m, float max) {
        return Math.round((channel + m) * max);
    }

    /** Alpha of a colour drawn over another (source over), scaled to max, like StringUtils.blendAlpha. */
    public static float y(float backAlpha, float remaining, float alpha, float max) {
        return (backAlpha * remaining + alpha) * max;
    }

    /** The error for a collection that was to be empty: names its first element. */
    public static IllegalArgumentException i(java.util.Iterator iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }
}
