package unnamed;

/** Places children one after another with a fixed gap in dp between them. */
public final class SpacedArrangement {
    public final float spacing;

    public SpacedArrangement(float spacing) {
        this.spacing = spacing;
    }
}
