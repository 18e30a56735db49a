package unnamed;

/** Kind 9: hands a loaded result to its callback (posted on the main thread). */
public final class ResultPoster implements Runnable {
    public final IconPackUpdater source;
    public final ResultCallback callback;
    public final Object result;
    public final int kind;

    public ResultPoster(IconPackUpdater source, ResultCallback callback, Object result, int kind) {
        this.source = source;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onActivityResult(result);
    }
}
