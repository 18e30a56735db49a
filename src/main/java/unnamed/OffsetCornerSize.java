/*
 * A corner size equal to another RectMeasurer's result plus a fixed offset, floored at zero. The
 * constructor flattens nested OffsetCornerSize chains by summing their offsets, so the stored
 * cornerSize is never itself an OffsetCornerSize.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMeasurer {
    public final RectMeasurer cornerSize;
    public final float offset;

    public OffsetCornerSize(float offset2, RectMeasurer cornerSize2) {
        // Example: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores base with offset
        // 5.
        while (cornerSize2 instanceof OffsetCornerSize) {
            RectMeasurer rectMeasurer = ((OffsetCornerSize) cornerSize2).cornerSize;
            offset2 += ((OffsetCornerSize) cornerSize2).offset;
            cornerSize2 = rectMeasurer;
        }
        this.cornerSize = cornerSize2;
        this.offset = offset2;
    }

    @Override // unnamed.RectMeasurer
    public final float measure(RectF bounds) {
        // The floor applies once, to the summed offset. With base 4 and offsets −6 and +3 the
        // result is max(0, 4 − 3) = 1, where nesting unflattened would give 3.
        return Math.max(0.0f, this.cornerSize.measure(bounds) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof OffsetCornerSize) && this.cornerSize.equals(((OffsetCornerSize) other).cornerSize) && this.offset == ((OffsetCornerSize) other).offset);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.cornerSize, Float.valueOf(this.offset)});
    }
}
