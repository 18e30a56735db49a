package unnamed;

/** Clears the drawn lock pattern after a wrong or finished attempt (posted delayed by the lock screens). */
public final class PatternResetTask {
    /** A view that shows a drawn pattern and can wipe it. */
    public interface PatternHolder {
        void clearPattern();
    }

    public final PatternHolder patternView;

    public PatternResetTask(PatternHolder patternView) {
        this.patternView = patternView;
    }
}
