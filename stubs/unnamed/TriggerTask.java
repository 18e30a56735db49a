// Stand-in for the measurement SDK's trigger registration task (analytics internals, inert).
package unnamed;

public final class TriggerTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
