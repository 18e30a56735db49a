package unnamed;

/**
 * What a pair is resolved from (ThrowHelpers.resolvePair): the current pair (null while there is
 * none), the arguments giving the pair's values, which side is adjusted and the mode (1 and 3
 * allow high contrast).
 */
public final class ThemeSpec {
    public ValuePair pair;
    public final OperationArgs args;
    public final boolean adjustFirst;
    private final int mode;

    public ThemeSpec(ValuePair pair, OperationArgs args, boolean adjustFirst, int mode) {
        this.pair = pair;
        this.args = args;
        this.adjustFirst = adjustFirst;
        this.mode = mode;
    }

    public int mode() {
        return mode;
    }
}
