package unnamed;

/** How a column measures: children stacked vertically, aligned horizontally. */
public final class ColumnPolicy {
    public final SpacedArrangement arrangement;
    public final LayoutValue alignment;

    public ColumnPolicy(SpacedArrangement arrangement, LayoutValue alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
