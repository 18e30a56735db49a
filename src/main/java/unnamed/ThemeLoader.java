package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable continuation awaited on the main-thread dispatcher: load resumes it with Unit on
 * the dispatcher's looper (DispatchRunnable2 kind 15), cancel resumes it with the failure.
 */
public class ThemeLoader extends CancellableCont {
    public ThemeLoader(int resumeMode, ContinuationRef delegate) {
        super(resumeMode, delegate);
    }

    /** Resumes with Unit; runs on the dispatcher's looper, so no second dispatch is needed. */
    public void load(ThemeRequest dispatcher) {
        resume(UnitValue.INSTANCE);
    }

    /** Resumes with a failure: the cause, or a CancellationException when there is none. */
    public void cancel(Throwable cause) {
        resume(new ResultFailure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
    }
}
