package unnamed;

/** Path data command "RelativeMoveTo" parsed from an SVG path string; values as written. */
public final class RelativeMoveToSegment extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveToSegment(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "RelativeMoveTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
