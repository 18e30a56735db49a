/*
 * Computes a child's offset within a parent along one axis, keeping it inside a margin when it
 * fits.
 */
package unnamed;

public final class VerticalPosition implements PositionProvider {
    public final AlignmentBias alignment;
    public final int margin;

    public VerticalPosition(AlignmentBias alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int calculatePosition(MeasureDensity density, long parentBounds, int childWidth) {
        // The parent size comes from the low 32 bits of the packed bounds.
        int parentSize = (int) (parentBounds & 0xFFFFFFFFL);
        // A child that cannot fit between both margins is centered instead: parent 100, margin 10
        // and child 90 give round(5.0) = 5.
        if (childWidth >= parentSize - margin * 2) {
            return Math.round((parentSize - childWidth) / 2f * 1.0f);
        }

        int aligned = alignment.align(childWidth, parentSize);
        int upper = parentSize - margin - childWidth;
        // Otherwise the aligned offset is clamped to [margin, parent - margin - child]; parent
        // 100, margin 10 and child 30 give [10, 60].
        return MathUtils.clamp(aligned, margin, upper);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalPosition)) return false;
        VerticalPosition that = (VerticalPosition) other;
        return alignment.equals(that.alignment) && margin == that.margin;
    }

    @Override
    public final int hashCode() {
        // Hashes the alignment's bias, while equals uses alignment.equals.
        return Float.floatToIntBits(alignment.bias) * 31 + margin;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendIntAndClose(new StringBuilder("Vertical(alignment=").append(alignment).append(", margin="), margin, ')');
    }
}
