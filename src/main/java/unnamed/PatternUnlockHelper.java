package unnamed;

import launcher.pie.launcher.locker.LockPatternView;

/**
 * The state of a kid zone pattern check: the view the pattern is drawn on, the saved password it
 * must match, who is told the outcome, and the step that wipes a wrong pattern.
 */
public final class PatternUnlockHelper {
    public final LockPatternView patternView;
    public final String password;
    public final PasswordCallback callback;
    public final Runnable clearRunnable;

    public PatternUnlockHelper(LockPatternView patternView, String password, PasswordCallback callback) {
        this.patternView = patternView;
        this.password = password;
        this.callback = callback;
        this.clearRunnable = new DispatchRunnable(28, this);
    }
}
