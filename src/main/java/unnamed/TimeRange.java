/*
 * A snapshot of a TimedEvent's start and end times, copied at construction.
 */
package unnamed;

public final class TimeRange {
    public final long startTime;
    public final long endTime;

    public TimeRange(final TimedEvent event) {
        this.startTime = event.startTime;
        this.endTime = event.endTime;
    }

}
