// Stand-in for Dagger's null check of provider results (Dagger runtime internals): ProvidesChecks.
package unnamed;

/**
 * Fails when a provider hands back null.
 */
public final class ProvidesChecks {
    private ProvidesChecks() {
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
