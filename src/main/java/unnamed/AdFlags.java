package unnamed;

/**
 * Process-wide ad switches.
 */
public final class AdFlags {
    /** Set on devices where ads are not supported; BiddingHelper then reaches no ad SDK. */
    public static boolean noSupportDevice;

    private AdFlags() {
    }
}
