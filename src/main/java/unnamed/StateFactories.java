package unnamed;

/** Creates int states and card colours. */
public final class StateFactories {
    private StateFactories() {
    }

    public static IntState mutableIntState(int value) {
        return new IntState(value);
    }

    /** Card colours: the container colour given. */
    public static long[] cardColors(long containerColor, AppComposer composer) {
        return new long[]{containerColor};
    }
}
