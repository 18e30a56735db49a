package unnamed;

/** A composable lambda with its tracking flag and its group key (Compose's ComposableLambda). */
public final class ComposeLambdaHolder {
    public final Object lambda;
    public final boolean tracked;
    public final int key;

    public ComposeLambdaHolder(Object lambda, boolean tracked, int key) {
        this.lambda = lambda;
        this.tracked = tracked;
        this.key = key;
    }
}
