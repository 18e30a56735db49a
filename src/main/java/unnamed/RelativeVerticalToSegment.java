package unnamed;

/** Path data command "RelativeVerticalTo" parsed from an SVG path string; values as written. */
public final class RelativeVerticalToSegment extends PathNode {
    public final float dy;

    public RelativeVerticalToSegment(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public String toString() {
        return "RelativeVerticalTo(dy=" + dy + ")";
    }
}
