// Stand-in for a Jetpack Compose lazy-layout prefetch piece (obfuscated).
package unnamed;

/** A request to compose and measure one item ahead of time. */
public final class PrefetchRequest {
    public final PrefetchTarget target;
    public final int index;
    public final long timestamp;
    public final Object metrics;

    public PrefetchRequest(PrefetchTarget target, int index, long timestamp, Object metrics) {
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
        this.metrics = metrics;
    }
}
