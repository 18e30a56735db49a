package unnamed;

/** Kind 1: hands a value (an image size) to its callback; posted to run on the main thread. */
public final class DelayedCallback implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final Object value;

    public DelayedCallback(int kind, ResultCallback callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onActivityResult(value);
    }
}
