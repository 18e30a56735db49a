package unnamed;

/** The state of a job that completed with an exception; handled tells whether it was reported. */
public class CompletedWithError {
    public final Throwable cause;
    public boolean handled;

    public CompletedWithError(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
