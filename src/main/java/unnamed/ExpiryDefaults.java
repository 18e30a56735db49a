package unnamed;

/** Default lifetime of an ExpiringCache entry. */
public final class ExpiryDefaults {
    /** Five minutes, in milliseconds. */
    public static final long DEFAULT = 5 * 60 * 1000L;

    private ExpiryDefaults() {
    }
}
