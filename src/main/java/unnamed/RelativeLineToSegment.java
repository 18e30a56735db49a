package unnamed;

/** Path data command "RelativeLineTo" parsed from an SVG path string; values as written. */
public final class RelativeLineToSegment extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeLineToSegment(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
    }
}
