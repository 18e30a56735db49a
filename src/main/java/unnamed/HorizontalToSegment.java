package unnamed;

/** Path data command "HorizontalTo" parsed from an SVG path string; values as written. */
public final class HorizontalToSegment extends PathNode {
    public final float x;

    public HorizontalToSegment(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public String toString() {
        return "HorizontalTo(x=" + x + ")";
    }
}
