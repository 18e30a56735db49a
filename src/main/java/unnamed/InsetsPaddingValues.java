/*
 * Presents an IntMeasurable set of insets as PaddingValues. For each side it asks the insets for
 * an int at the stored Density and converts that value with density.toDp. Start and end also pass
 * the layout direction through, so their result depends on how the insets treat direction; top and
 * bottom ignore it. Equality, hashing and the string form use only the two fields.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingValues {
    public final IntMeasurable insets;
    public final Density density;

    public InsetsPaddingValues(IntMeasurable intMeasurable, Density density) {
        this.insets = intMeasurable;
        this.density = density;
    }

    @Override
    public final float getTop() {
        IntMeasurable intMeasurable = this.insets;
        Density density = this.density;
        return density.toDp(intMeasurable.top(density));
    }

    @Override
    public final float getStart(LayoutDirection2 layoutDirection) {
        IntMeasurable intMeasurable = this.insets;
        Density density = this.density;
        return density.toDp(intMeasurable.start(density, layoutDirection));
    }

    @Override
    public final float getEnd(LayoutDirection2 layoutDirection) {
        IntMeasurable intMeasurable = this.insets;
        Density density = this.density;
        return density.toDp(intMeasurable.end(density, layoutDirection));
    }

    @Override
    public final float getBottom() {
        IntMeasurable intMeasurable = this.insets;
        Density density = this.density;
        return density.toDp(intMeasurable.bottom(density));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) obj;
        return Intrinsics.areEqual(this.insets, insetsPaddingValues.insets) && Intrinsics.areEqual(this.density, insetsPaddingValues.density);
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier combines both fields: an insets hash of 2 and a density hash of 5 give
        // 2*31+5 = 67. Objects that equals accepts therefore hash alike.
        int insetsHash = this.insets.hashCode() * 31;
        return this.density.hashCode() + insetsHash;
    }

    @Override
    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
