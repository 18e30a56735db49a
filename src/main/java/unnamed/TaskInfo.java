package unnamed;

/** What a queued task is, for logging. */
public final class TaskInfo {
    public final String name;

    public TaskInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
