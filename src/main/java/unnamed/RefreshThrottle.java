package unnamed;

/**
 * Remembers when the studio's preview was last refreshed (wall clock, ms), to drop refreshes that
 * come too soon after it.
 */
public final class RefreshThrottle {
    public long lastRun;
}
