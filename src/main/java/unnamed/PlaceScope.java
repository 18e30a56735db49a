/*
 * Static helpers that place a measured item at a packed (x, y) offset plus the item's own offset,
 * always with 0 as the second argument. The helpers first copy this scope's mirrored flag onto
 * items that support it. The RTL-aware variants flip x against the parent width; subclasses supply
 * the direction and the width.
 */
package unnamed;

public abstract class PlaceScope {

    /**
     * Copied onto each MirroredPlaceable by applyMirroring just before it is placed.
     */
    public boolean mirrored = false;

    /**
     * Items that are not MirroredPlaceable are placed unchanged.
     */
    public static final void applyMirroring(PlaceScope scope, PlaceableSize placeable) {
        PlaceScope node = scope;
        if (placeable instanceof MirroredPlaceable) {
            ((MirroredPlaceable) placeable).setMirrored(node.mirrored);
        }
    }


    public static void placeWithOffset(final PlaceScope scope, final PlaceableSize placeable, final int x, final int y) {
        // Packs x into the high 32 bits and y into the low 32 bits, which is the layout the RTL
        // helpers undo with >> 32 and & 0xFFFFFFFF.
        final long t = MatrixUtils.pack(x, y);
        PlaceScope.applyMirroring(scope, placeable);
        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, null);
    }

    public static void placeAt(final PlaceScope scope, final PlaceableSize placeable, final long t) {
        PlaceScope.applyMirroring(scope, placeable);
        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, null);
    }

    /**
     * Mirrors x only when the direction is not Ltr and the parent width is not zero; with a zero
     * width, x stays as given.
     */
    public static void placeRtlAware(final PlaceScope placementScope, final PlaceableSize placeable, final int x, final int y) {
        final long t = MatrixUtils.pack(x, y);
        if (placementScope.layoutDirection() != LayoutDirection.Ltr && placementScope.parentWidth() != 0) {
            final int c2 = placementScope.parentWidth();
            final int a = placeable.width;
            // The new x is parentWidth − item width − x; for example, a parent width of 300, an
            // item width of 100 and x = 20 give x = 180, and y stays the same.
            final long f = MatrixUtils.pack(c2 - a - (int) (t >> 32), (int) (t & 0xFFFFFFFFL));
            PlaceScope.applyMirroring(placementScope, placeable);
            placeable.placeAtPosition(Offset.plus(f, placeable.offset), 0.0f, null);
            return;
        }
        PlaceScope.applyMirroring(placementScope, placeable);
        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, null);
    }

    /**
     * Same mirroring as placeRtlAware, but both branches pass EasingOptions.DEFAULT as the last
     * placement argument instead of null.
     */
    public static void placeRtlAwareWithEffect(final PlaceScope placementScope, final PlaceableSize placeable, final int x, final int y) {
        int marker = PlacementDefaults.MARKER;
        EasingOptions a = EasingOptions.DEFAULT;
        final long t = MatrixUtils.pack(x, y);
        if (placementScope.layoutDirection() != LayoutDirection.Ltr && placementScope.parentWidth() != 0) {
            final int c2 = placementScope.parentWidth();
            final int a2 = placeable.width;
            final long f = MatrixUtils.pack(c2 - a2 - (int) (t >> 32), (int) (t & 0xFFFFFFFFL));
            PlaceScope.applyMirroring(placementScope, placeable);
            placeable.placeAtPosition(Offset.plus(f, placeable.offset), 0.0f, a);
            return;
        }
        PlaceScope.applyMirroring(placementScope, placeable);

        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, a);
    }

    /**
     * When bit 8 of mask is set, the supplied a is replaced by EasingOptions.DEFAULT; x is never
     * mirrored here.
     */
    public static void placeWithAnimation(final PlaceScope scope, final PlaceableSize placeable, final int x, final int y, Function1 a, int mask) {
        if ((mask & 8) != 0) {
            int marker = PlacementDefaults.MARKER;
            a = EasingOptions.DEFAULT;
        }
        final long t = MatrixUtils.pack(x, y);
        PlaceScope.applyMirroring(scope, placeable);
        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, a);
    }

    /**
     * Takes an already packed position and always passes EasingOptions.DEFAULT.
     */
    public static void placeAtWithDefaults(final PlaceScope scope, final PlaceableSize placeable, final long t) {
        int marker = PlacementDefaults.MARKER;
        final EasingOptions a = EasingOptions.DEFAULT;
        PlaceScope.applyMirroring(scope, placeable);
        placeable.placeAtPosition(Offset.plus(t, placeable.offset), 0.0f, a);
    }


    public abstract LayoutDirection layoutDirection();

    public abstract int parentWidth();
}
