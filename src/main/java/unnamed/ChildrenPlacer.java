/*
 * Places each child of a layout: for every placeable it takes an offset from the child's own
 * alignment, if its parent data is a WeightedParentData that carries one, or else from the
 * arrangement's default alignment. It then places the child at that offset together with the
 * spacing stored at the same index. The spacings array is read by child index, so it needs at
 * least as many entries as there are placeables.
 */
package unnamed;

public final class ChildrenPlacer extends LambdaBase implements zt1 {
    public final PlaceableSize[] placeables;
    public final ArrangementHolder arrangement;
    public final int totalSize;
    public final c13 measureScope;

    /**
     * Per-child spacing, indexed in step with placeables and passed as the second position
     * argument when each child is placed.
     */
    public final int[] spacings;

    public ChildrenPlacer(PlaceableSize[] placeables, ArrangementHolder arrangement, int totalSize, c13 measureScope, int[] spacings) {
        super(1);
        this.placeables = placeables;
        this.arrangement = arrangement;
        this.totalSize = totalSize;
        this.measureScope = measureScope;
        this.spacings = spacings;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceScope placeScope = (PlaceScope) obj;
        PlaceableSize[] placeables = this.placeables;
        int i = 0;
        int length = placeables.length;
        while (i < length) {
            int next = i + 1;
            PlaceableSize placeable = placeables[i];
            placeable.getClass();
            Object parentData = placeable.getParentData();
            // Any other kind of parent data, or none at all, leaves alignment null, so the child
            // falls back to the arrangement's default alignment.
            boolean hasWeightedData = parentData instanceof WeightedParentData;
            WeightedParentData weighted = null;
            if (hasWeightedData) {
                weighted = (WeightedParentData) parentData;
            }
            nj2 layoutDirection = this.measureScope.getLayoutDirection();
            rv0 alignment = null;
            if (weighted != null) {
                alignment = weighted.alignment;
            }

            int width = placeable.width;

            // The free space is totalSize minus the child's width. For example, totalSize 100 and
            // width 40 leave 60, and the chosen alignment picks an offset within that 60.
            int totalSize = this.totalSize;
            // the child's own alignment wins over the default one
            int offset = alignment != null
                    ? alignment.align(totalSize - width, layoutDirection)
                    : this.arrangement.defaultAlignment.align(0, totalSize - width, layoutDirection);
            PlaceScope.placeWithOffset(placeScope, placeable, offset, this.spacings[i]);
            i = next;
        }
        return t55.a;
    }
}
