package unnamed;

/** Work queued to run later, on a posted runnable. */
public interface DeferredAction {
    void execute();
}
