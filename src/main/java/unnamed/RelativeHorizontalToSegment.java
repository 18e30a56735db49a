package unnamed;

/** Path data command "RelativeHorizontalTo" parsed from an SVG path string; values as written. */
public final class RelativeHorizontalToSegment extends PathNode {
    public final float dx;

    public RelativeHorizontalToSegment(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ")";
    }
}
