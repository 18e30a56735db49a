package unnamed;

/** Work handed to a runnable and executed when the runnable runs. */
public interface PendingTask {
    void execute();
}
