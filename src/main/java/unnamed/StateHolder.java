package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    /**
     * Shared state, starting at DefaultStyle.INITIAL, that any thread can read and swap
     * atomically.
     */
    public static final AtomicReference state = new AtomicReference<>(DefaultStyle.INITIAL);
}
