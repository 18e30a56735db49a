package unnamed;

/**
 * Small shared helpers under one name (only the members the built files call are written).
 */
public final class IntrinsicsHelper {
    private IntrinsicsHelper() {
    }

    /** One step of a data class's hash: (hash + text's hash) times the multiplier. */
    public static int mixHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** Shows the number followed by the suffix, e.g. 42 and "%" as "42%". */
    public static void setTextWithSuffix(int value, String suffix, android.widget.TextView view) {
        view.setText(value + suffix);
    }

    /** A random float between min and max (max given first, as NewtonCradle's shake step calls it). */
    public static float randomInRange(java.util.Random random, float max, float min) {
        return min + random.nextFloat() * (max - min);
    }

    /** A random float in [add, scale + add): random.nextFloat() * scale + add. */
    public static float randomScaled(java.util.Random random, float scale, float add) {
        return random.nextFloat() * scale + add;
    }
}
