/*
 * Places up to two measured items inside a box of totalWidth by totalHeight. With both present,
 * they are centered horizontally and stacked, with start lower and end above it, and the gaps come
 * from the spacing values. With only one present, it is placed at x 0 and centered vertically.
 */
package unnamed;

public final class PlaceableStackLayout extends LambdaBase implements OneArgFunction {
    public final Integer $endSpacing;
    public final PlaceableSize $endPlaceable;
    public final LayoutMeasureScope $this_SubcomposeLinkedIconLayout;
    public final int $totalHeight;
    public final int $totalWidth;
    public final Integer $startSpacing;
    public final PlaceableSize $startPlaceable;

    public PlaceableStackLayout(PlaceableSize placeableSize, PlaceableSize placeableSize2, LayoutMeasureScope measureScope, int i, int i2, Integer num, Integer num2) {
        super(1);
        this.$startPlaceable = placeableSize;
        this.$endPlaceable = placeableSize2;
        this.$this_SubcomposeLinkedIconLayout = measureScope;
        this.$totalWidth = i;
        this.$totalHeight = i2;
        this.$startSpacing = num;
        this.$endSpacing = num2;
    }

    @Override
    public final Object invoke(Object obj) {
        float offset;
        PlaceScope layout = (PlaceScope) obj;
        PlaceableSize placeableSize = this.$startPlaceable;
        PlaceableSize placeableSize2 = this.$endPlaceable;
        // Both spacings are unboxed here, so they must be non-null whenever both items exist.
        if (placeableSize != null && placeableSize2 != null) {
            Integer num = this.$startSpacing;
            int iIntValue = num.intValue();
            Integer num2 = this.$endSpacing;
            int iIntValue2 = num2.intValue();
            if (iIntValue == iIntValue2) {
                offset = IconLayoutDefaults.sameSpacingOffset;
            } else {
                offset = IconLayoutDefaults.mixedSpacingOffset;
            }
            DensityScope density = this.$this_SubcomposeLinkedIconLayout;
            // The gap is the chosen offset plus 3.0, each passed through roundToPx. The top of
            // start is totalHeight minus endSpacing minus that gap, e.g. 200 - 10 - 8 = 182.
            int iU0 = density.roundToPx(offset) + density.roundToPx(3.0f);
            int iR = (this.$totalHeight - iIntValue2) - iU0;
            // End sits above start by endOffset in pixels plus end's height minus startSpacing.
            // Example: a width of 40 in a totalWidth of 100 is centered at x 30.
            int iR2 = (density.toPxInt(IconLayoutDefaults.endOffset) + placeableSize2.height) - iIntValue;
            PlaceScope.placeRtlAware(layout, placeableSize, (this.$totalWidth - placeableSize.width) / 2, iR);
            PlaceScope.placeRtlAware(layout, placeableSize2, (this.$totalWidth - placeableSize2.width) / 2, iR - iR2);
        } else {
            if (placeableSize != null) {
                // Example: height 50 in totalHeight 200 gives y 75.
                PlaceScope.placeRtlAware(layout, placeableSize, 0, (this.$totalHeight - placeableSize.height) / 2);
            } else if (placeableSize2 != null) {
                PlaceScope.placeRtlAware(layout, placeableSize2, 0, (this.$totalHeight - placeableSize2.height) / 2);
            }
        }
        return UnitValue.INSTANCE;
    }
}
