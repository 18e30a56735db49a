/*
 * Combines two intrinsic measurables so each intrinsic size is the larger of the two. For example,
 * minWidth 40 for first and 60 for second makes the union report 60, and the same max rule applies
 * to heights and to max sizes.
 */
package unnamed;

public final class UnionIntrinsicMeasure implements IntMeasurable {

    public final IntMeasurable first;
    public final IntMeasurable second;

    public UnionIntrinsicMeasure(IntMeasurable outer, IntMeasurable inner) {
        this.first = outer;
        this.second = inner;
    }

    @Override
    public final String toString() {
       return "(" + this.first + " ∪ " + this.second + ")";
    }

    @Override
    public final int minWidth(e31 density) {
        return Math.max(this.first.minWidth(density), this.second.minWidth(density));
    }

    @Override
    public final int minHeight(e31 density, LayoutDirection2 layoutDirection) {
        return Math.max(this.first.minHeight(density, layoutDirection), this.second.minHeight(density, layoutDirection));
    }

    @Override
    public final int maxWidth(e31 density) {
        return Math.max(this.first.maxWidth(density), this.second.maxWidth(density));
    }

    @Override
    public final int maxHeight(e31 density, LayoutDirection2 layoutDirection) {
        return Math.max(this.first.maxHeight(density, layoutDirection), this.second.maxHeight(density, layoutDirection));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality is positional: first is compared with first and second with second through
            // hd2.i, so swapping the operands can change the result. The hashCode below depends on
            // order as well.
            return !(other instanceof UnionIntrinsicMeasure) ? false : hd2.i(((UnionIntrinsicMeasure) other).first, this.first) && hd2.i(((UnionIntrinsicMeasure) other).second, this.second);
        }
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() + this.second.hashCode() * 31;
    }
}
