package unnamed;

/** Path data command "ReflectiveQuadTo" parsed from an SVG path string; values as written. */
public final class ReflectiveQuadToSegment extends PathNode {
    public final float x;
    public final float y;

    public ReflectiveQuadToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "ReflectiveQuadTo(x=" + x + ", y=" + y + ")";
    }
}
