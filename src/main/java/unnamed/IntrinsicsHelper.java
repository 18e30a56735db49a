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
}
