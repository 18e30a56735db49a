package unnamed;

/** Two entries and whether the pair is shown in high contrast. */
public final class ValuePair {
    public final PairEntry first;
    public final PairEntry second;
    public final boolean highContrast;

    public ValuePair(PairEntry first, PairEntry second, boolean highContrast) {
        this.first = first;
        this.second = second;
        this.highContrast = highContrast;
    }
}
