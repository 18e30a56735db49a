package unnamed;

/** Resumes a caller waiting for a request (a cancellable continuation). */
public interface RequestContinuation {
    boolean cancel(Throwable cause);

    void resumeWith(Object result);
}
