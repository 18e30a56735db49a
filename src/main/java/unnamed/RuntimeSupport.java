package unnamed;

/** Job states and composable lambdas. */
public final class RuntimeSupport {
    public static final Object ACTIVE = new Object();
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private RuntimeSupport() {
    }

    /** A completion state is stored as the value itself. */
    public static Object unboxState(Object state) {
        return state;
    }

    /**
     * Remembers a composable lambda under its key: the first pass stores it, later passes hand
     * back the stored object with its captured values replaced by the new one.
     */
    public static Object composableLambda(int key, Object lambda, AppComposer composer) {
        composer.startReplaceGroup(key);
        Object stored = composer.rememberedValue();
        if (stored == ComposeConstants.EMPTY || stored.getClass() != lambda.getClass()) {
            stored = lambda;
        }
        composer.updateRememberedValue(lambda);
        composer.endGroup(false);
        return lambda;
    }
}
