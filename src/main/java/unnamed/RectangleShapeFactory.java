/*
 * Describes one of two shape kinds with a single class, and the constructor used fixes which one
 * through the kind field. Kind 0 comes from the AnimatedSize constructor and kind 1 from the
 * TrimPathContent constructor. createNode reads kind to build either a RectangleContent or a
 * TrimmedShapeContent, handing over this factory as its configuration. toString formats only kind
 * 0.
 */
package unnamed;

public final class RectangleShapeFactory implements ContentFactory2 {
    public final int kind;
    public final String name;
    public final AnimatedValue position;
    /**
     * Declared as Object because it holds an AnimatedSize for kind 0 and a TrimPathContent for
     * kind 1, so readers must check kind before casting.
     */
    public final Object size;
    public final AnimatedProperty radius;
    public final boolean hidden;

    public RectangleShapeFactory(final String name, final AnimatedProperty radius, final AnimatedProperty position, final TrimPathContent size, final boolean hidden) {
        this.kind = 1;
        this.name = name;
        this.radius = radius;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
    }

    public RectangleShapeFactory(final String name, final AnimatedValue position, final AnimatedSize size, final AnimatedProperty radius, final boolean hidden) {
        this.kind = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.radius = radius;
        this.hidden = hidden;
    }

    @Override
    public final Content createNode(final AnimatedDrawable drawable, final LayerAnimationContext layerAnimationContext) {
        // Any kind other than 0, which here means only 1, yields a TrimmedShapeContent.
        switch (this.kind) {
            case 0: {
                return new RectangleContent(drawable, layerAnimationContext, this);
            }
            default: {
                return new TrimmedShapeContent(drawable, layerAnimationContext, this);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // The cast to AnimatedValue runs only on the kind 0 path, where size came from the
                // AnimatedSize constructor.
                return "RectangleShape{position=" + this.position + ", size=" + (AnimatedValue) this.size + '}';
            default:
                return super.toString();
        }
    }
}
