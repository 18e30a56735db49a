// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

public final class PrefetchDefaults {
    /** No deadline given: the request runs whenever there is time. */
    public static final long DEFAULT_TIMESTAMP = Long.MAX_VALUE;

    private PrefetchDefaults() {
    }
}
