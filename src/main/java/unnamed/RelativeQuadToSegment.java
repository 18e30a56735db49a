package unnamed;

/** Path data command "RelativeQuadTo" parsed from an SVG path string; values as written. */
public final class RelativeQuadToSegment extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadToSegment(float dx1, float dy1, float dx2, float dy2) {
        super(3);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public String toString() {
        return "RelativeQuadTo(dx1=" + dx1 + ", dy1=" + dy1 + ", dx2=" + dx2 + ", dy2=" + dy2 + ")";
    }
}
