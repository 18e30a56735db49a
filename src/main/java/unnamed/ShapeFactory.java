/*
 * Builds a RoundedShape of the given radius.
 */
package unnamed;

/** Shapes. */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
