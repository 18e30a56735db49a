package unnamed;

/**
 * Interpolation step: from start toward end by fraction.
 */
public final class MathHelper {
    private MathHelper() {
    }

    public static float scaleAdd(float end, float fraction, float start, float unusedFraction) {
        return start + (end - start) * fraction;
    }
}
