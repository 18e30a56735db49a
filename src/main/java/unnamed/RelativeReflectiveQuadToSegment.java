package unnamed;

/** Path data command "RelativeReflectiveQuadTo" parsed from an SVG path string; values as written. */
public final class RelativeReflectiveQuadToSegment extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadToSegment(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "RelativeReflectiveQuadTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
