package unnamed;

/** Path data command "MoveTo" parsed from an SVG path string; values as written. */
public final class MoveToSegment extends PathNode {
    public final float x;
    public final float y;

    public MoveToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MoveTo(x=" + x + ", y=" + y + ")";
    }
}
