/*
 * Immutable value holding one color int per icon corner, with equality, hash and text all based on
 * the four fields.
 */
package launcher.pie.launcher.icon;

import unnamed.StringUtils;

public final class CornerColors {

    final int mBottomLeft;
    final int mBottomRight;
    final int mTopLeft;
    final int mTopRight;

    /**
     * Arguments go top-left, bottom-left, top-right, bottom-right, which is not clockwise;
     * swapping two of them gives a different value.
     */
    public CornerColors(
        final int topLeft,
        final int bottomLeft,
        final int topRight,
        final int bottomRight) {
        mTopLeft = topLeft;
        mBottomLeft = bottomLeft;
        mTopRight = topRight;
        mBottomRight = bottomRight;
    }

    /**
     * One color is copied to all four corners.
     */
    public CornerColors(
        final int topLeft) {
        mTopLeft = topLeft;
        mBottomLeft = topLeft;
        mTopRight = topLeft;
        mBottomRight = topLeft;
    }

    /**
     * Equal only when all four corners match in the same positions, which keeps equals in step
     * with hashCode.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerColors)) {
            return false;
        }
        final CornerColors otherObj = (CornerColors) other;
        if ((this.mTopLeft != otherObj.mTopLeft) ||
            (this.mBottomLeft != otherObj.mBottomLeft)) {
            return false;
        }
        if (this.mTopRight != otherObj.mTopRight) {
            return false;
        }
        if (this.mBottomRight != otherObj.mBottomRight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash in field order that wraps on overflow: all corners 1 gives
        // ((1*31+1)*31+1)*31+1 = 30784.
        int result = mTopLeft * 31 + mBottomLeft;
        result *= 31;
        result += mTopRight;
        result *= 31;
        return result + mBottomRight;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CornerColors(topLeft=").append(mTopLeft)
            .append(", bottomLeft=").append(mBottomLeft).append(", topRight=").append(mTopRight)
            .append(", mBottomRight=");
        return StringUtils.appendToString(mBottomRight, ")", sb);
    }
}
