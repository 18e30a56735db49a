/*
 * Groups a mutable timestamp with two RateTracker instances that are created along with the
 * holder.
 */
package unnamed;

public final class TimedTrackerPair {
    public long timestamp;
    public final RateTracker firstTracker = new RateTracker();
    public final RateTracker secondTracker = new RateTracker();
}
