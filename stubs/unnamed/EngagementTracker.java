// Stand-in for the measurement SDK's engagement tracker (analytics internals, inert): update
// records the last foreground time; pending is its scheduled flush.
package unnamed;

public final class EngagementTracker {
    public final ScheduledRunner pending = new ScheduledRunner();
    public long lastUpdateMillis;

    public boolean update(boolean foreground, long elapsedMillis, boolean force) {
        lastUpdateMillis = elapsedMillis;
        return true;
    }
}
