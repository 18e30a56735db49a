package unnamed;

/** A cache whose entries live for a limited time. */
public final class ExpiringCache {
    public final long lifetimeMs;

    public ExpiringCache(long lifetimeMs) {
        this.lifetimeMs = lifetimeMs;
    }
}
