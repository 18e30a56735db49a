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
}
