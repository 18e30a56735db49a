/*
 * A named list of shapes with a closed flag. It builds a ContentGroup2 painter for a drawable and
 * its parent context, passing itself as the group. Its text form lists the name and each shape.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory2 {
    public final List shapes;
    public final String name;

    public final boolean closed;

    public ShapeGroup(String name, List shapes, boolean closed) {
        this.name = name;
        this.shapes = shapes;
        this.closed = closed;
    }

    @Override
    public final cp0 createPainter(AnimatedDrawable d, LayerAnimationContext parent) {
        // A new painter is made on every call, and each one shares this same group.
        return new ContentGroup2(d, parent, this);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
