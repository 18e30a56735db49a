/*
 * Clamps a float into [min, max] and rejects an inverted range.
 */
package unnamed;

/** Keeps a value inside a range. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // For example, clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0. A NaN value fails value
        // < min and comes back as NaN.
        return value < min ? min : Math.min(value, max);
    }
}
