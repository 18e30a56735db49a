package unnamed;

/**
 * Stops a path the code never expects to reach.
 */
public final class Assert {
    private Assert() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /** Fails with the message followed by the index. */
    public static void failAtIndex(int index, String message) {
        throw new IllegalArgumentException(message + index);
    }
}
