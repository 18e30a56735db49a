/*
 * A corner size given as a fixed dp value. It is converted to pixels by the density and does not
 * depend on the shape size.
 */
package unnamed;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            return other instanceof DpCornerSize ? DpMath.equal(this.size, ((DpCornerSize)other).size) : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the raw float bits of size.
        return Float.floatToIntBits(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    @Override  // unnamed.CornerSize
    public final float toPx(long shapeSize, Density density) {
        // shapeSize is not used. Only the density conversion of size decides the result.
        return density.toPx(this.size);
    }
}
