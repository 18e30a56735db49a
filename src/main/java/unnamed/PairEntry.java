package unnamed;

/** One side of a ValuePair; two entries are equal when their values are. */
public final class PairEntry {
    public final int value;

    public PairEntry(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PairEntry && ((PairEntry) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
