// Stand-in for the measurement SDK's delayed task (analytics internals, inert): cancel stops it.
package unnamed;

public final class ScheduledRunner {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
