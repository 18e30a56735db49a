/*
 * Wraps another path segment, subtracts a fixed offset from the second coordinate before
 * delegating, and reports itself as linear.
 */
package unnamed;

public final class OffsetPath extends ComposerKeys {
    public final jz2 delegate;
    public final float offset;

    public OffsetPath(jz2 path, float f) {
        super(0);
        this.delegate = path;
        this.offset = f;
    }

    @Override
    public final boolean isLinear() {
        return true;
    }

    @Override
    public final void pathTo(float f, float f2, float f3, PathBuilder pathbuilder) {
        // For example, offset 2 turns pathTo(1, 5, 3, b) into delegate.pathTo(1, 3, 3, b).
        this.delegate.pathTo(f, f2 - this.offset, f3, pathbuilder);
    }
}
