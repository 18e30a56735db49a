package unnamed;

/** Resumes a continuation after a delay. */
public interface DelayProvider {
    void scheduleResumeAfterDelay(long millis, CancellableCont continuation);
}
