package unnamed;

/** The default arrangements: children packed at the start, no gap. */
public final class Arrangements {
    public static final SpacedArrangement COLUMN_ARRANGEMENT = new SpacedArrangement(0f);
    public static final SpacedArrangement ROW_ARRANGEMENT = new SpacedArrangement(0f);

    private Arrangements() {
    }
}
