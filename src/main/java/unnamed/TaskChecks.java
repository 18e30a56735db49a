package unnamed;

/** Failure raised when a task ended unsuccessfully without holding an exception. */
public final class TaskChecks {
    private TaskChecks() {
    }

    public static void onMissingException() {
        throw new IllegalStateException("Task failed without an exception");
    }
}
