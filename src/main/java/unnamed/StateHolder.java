package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    /**
     * Shared state, starting at DefaultStyle.INITIAL, that any thread can read and swap
     * atomically.
     */
    public static final AtomicReference state = new AtomicReference<>(DefaultStyle.INITIAL);

    /** This holder's own state (DispatchRunnable4 kind 18 puts it back to 0). */
    public volatile int currentState;

    public void setState(int state) {
        this.currentState = state;
    }
}
