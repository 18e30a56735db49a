package unnamed;

/** The outcome of a ResultTask: a value, or the error when the value is null. */
public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value) {
        this.value = value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.value = null;
        this.error = error;
    }
}
