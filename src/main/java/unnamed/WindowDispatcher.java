package unnamed;

import java.util.ArrayDeque;

/**
 * Window actions queued for the thread that runs DispatchRunnable5 kind 6: dispatch runs them in
 * the order they were queued.
 */
public class WindowDispatcher {
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    /** Runs and removes every queued action, including those queued while it runs. */
    public static void dispatch(WindowDispatcher dispatcher) {
        Runnable action;
        while ((action = dispatcher.pending.poll()) != null) {
            action.run();
        }
    }
}
