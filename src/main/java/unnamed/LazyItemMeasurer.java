/*
 * Measures one lazy-list item at a time: for an index it fetches the key and content type,
 * measures the item's placeables, takes the item size from whichever dimension the constraints
 * fix, and packs these with padding, spacing, layout direction and the state's animator into a
 * MeasuredItem.
 */
package unnamed;

import java.util.List;

public final class LazyItemMeasurer implements MeasuredItemProvider {
    public final ItemSource itemsProvider;
    public final ItemMeasureScope itemScope;
    public final int itemCount;
    public final ItemMeasureScope measureScope;
    public final ListState state;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long spacing;

    public LazyItemMeasurer(ItemSource itemsProvider, ItemMeasureScope measureScope, int itemCount, ListState state, int beforeContentPadding, int afterContentPadding, long spacing) {
        this.measureScope = measureScope;
        this.state = state;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.itemsProvider = itemsProvider;
        // itemScope and measureScope refer to the same object passed in; measuring goes through
        // one, and the layout direction is read from the other.
        this.itemScope = measureScope;
        this.itemCount = itemCount;
    }

    public final MeasuredItem measureItem(int index, int lane, int span, int crossAxisSize, long constraints) {
        Object key = this.itemsProvider.keyAt(index);
        Object contentType = this.itemsProvider.typeLookup.typeAt(index);
        List placeables = this.itemScope.measure(index, constraints);
        int fixedSize;
        // A fixed width wins over a fixed height, e.g. constraints fixing width 100 and height 40
        // give 100; if neither is fixed the error is raised, and null is returned if raise
        // returns.
        if (ConstraintChecks.hasFixedWidth(constraints)) {
            fixedSize = ConstraintChecks.fixedWidth(constraints);
        } else {
            if (!ConstraintChecks.hasFixedHeight(constraints)) {
                ErrorLogger.raise("does not have fixed height");
                return null;
            }
            fixedSize = ConstraintChecks.fixedHeight(constraints);
        }
        LayoutDirection2 layoutDirection = this.measureScope.layoutScope.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.c animator = this.state.animator;
        int after = this.afterContentPadding;
        long spacingValue = this.spacing;
        int before = this.beforeContentPadding;
        return new MeasuredItem(index, key, fixedSize, crossAxisSize, layoutDirection, before, after, placeables, spacingValue, contentType, animator, constraints, lane, span);
    }
}
