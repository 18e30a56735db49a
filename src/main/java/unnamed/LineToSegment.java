/*
 * An immutable line-to path node holding an end point, with value equality on both coordinates.
 */
package unnamed;

public final class LineToSegment extends PathNode {
    public final float pointX;
    public final float pointY;

    public LineToSegment(float pointX, float pointY) {
        // Passes the constant 3 to PathNode as it stands.
        super(3);
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof LineToSegment)) return false;
        LineToSegment o = (LineToSegment) other;

        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.pointX, o.pointX) != 0) return false;
        return Float.compare(this.pointY, o.pointY) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times x's bits plus y's bits, so the same point always hashes alike.
        int h = Float.floatToIntBits(this.pointX) * 31;
        return Float.floatToIntBits(this.pointY) + h;
    }

    @Override
    public final String toString() {
        return StringUtils.closeWith(new StringBuilder("LineTo(x=").append(this.pointX).append(", y="), this.pointY, ')');
    }
}
