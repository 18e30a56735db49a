package unnamed;

/** How a row measures: children side by side, aligned vertically. */
public final class RowPolicy {
    public final SpacedArrangement arrangement;
    public final VerticalAlignment alignment;

    public RowPolicy(SpacedArrangement arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
