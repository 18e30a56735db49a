/*
 * Task object whose role depends on which constructor built it. The session constructor feeds
 * applyTo, which defers opening a session on the provided holder. The owner constructor feeds
 * execute, which schedules a handle on the owner's queue, and calling the other method casts the
 * fields wrongly.
 */
package unnamed;

public final class DeferredTask implements Deferred, ExecutableTask {

    public DeferredTask(TaskOwner owner, TaskHandle handle, long delay) {
        this.first = owner;
        this.second = handle;
        this.delay = delay;
    }

    public DeferredTask(String sessionId, long timeoutMs, SessionCallback callback) {
        this.first = sessionId;
        this.delay = timeoutMs;
        this.second = callback;
    }

    @Override
    public void applyTo(ProvidedValue providedValue) {
        ((NativeSessionHolder) providedValue.get()).deferOpenSession((String)this.first, this.delay, (SessionCallback)this.second);
    }

    @Override
    public Object execute() {
        TaskOwner owner = (TaskOwner)this.first;
        TaskHandle handle = (TaskHandle)this.second;
        TaskQueue queue = (TaskQueue)owner.queue;
        // The due time is the owner's clock plus the delay; for example, a time of 1000 and a
        // delay of 250 gives 1250.
        long dueTime = ((TimeSource)owner.clock).currentTime() + this.delay;
        queue.enqueue(new ScheduledTask(dueTime, handle));
        return null;
    }

    public final Object first;
    public final Object second;
    public final long delay;
}
