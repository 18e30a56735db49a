package unnamed;

/** A unit of background work run by a TaskQueue; runOnce returns the delay before it runs again, or -1. */
public abstract class Task {
    public final TaskInfo info;

    protected Task(String name) {
        this.info = new TaskInfo(name);
    }

    public abstract long runOnce();
}
