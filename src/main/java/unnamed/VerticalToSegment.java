package unnamed;

/** Path data command "VerticalTo" parsed from an SVG path string; values as written. */
public final class VerticalToSegment extends PathNode {
    public final float y;

    public VerticalToSegment(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public String toString() {
        return "VerticalTo(y=" + y + ")";
    }
}
