package unnamed;

/** A rectangle with all corners rounded by the same radius in dp. */
public final class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
