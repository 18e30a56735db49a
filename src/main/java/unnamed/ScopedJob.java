package unnamed;

/**
 * A job run in its own scope. makeCompletingOnce stores the first completion state and returns it;
 * afterCompletionUndispatched runs the completion listeners on the calling thread.
 */
public class ScopedJob {
    private final java.util.List<Runnable> onCompletion = new java.util.ArrayList<>();
    private Object state = RuntimeSupport.ACTIVE;

    public synchronized Object makeCompletingOnce(Object proposed) {
        if (state != RuntimeSupport.ACTIVE) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
        }
        state = proposed;
        return state;
    }

    public void invokeOnCompletion(Runnable listener) {
        onCompletion.add(listener);
    }

    public void afterCompletionUndispatched() {
        for (Runnable listener : new java.util.ArrayList<>(onCompletion)) {
            listener.run();
        }
    }

    public synchronized Object getState() {
        return state;
    }
}
