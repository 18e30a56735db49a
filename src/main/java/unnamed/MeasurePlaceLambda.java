/*
 * Places a resolved element at a stored position: it looks for the placement scope on the outer
 * wrapper of the holder's resolved layout, and falls back to the owner view's own placement scope
 * when none is found.
 */
package unnamed;

public final class MeasurePlaceLambda extends LambdaBase implements yt1 {
    public final LayoutHolder holder;
    public final long position;
    public final LayoutOwner owner;

    public MeasurePlaceLambda(LayoutHolder holder, LayoutOwner owner, long position) {
        super(0);
        this.holder = holder;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LayoutHolder layoutHolder = this.holder;
        PlaceScope placementScope = null;
        // The outer wrapper is reached one of two ways depending on AndroidVersionCheck.matches
        // for the holder's source: directly as a PlacementHolder, or through a LayoutWrapper whose
        // placementHolder() may be null.
        if (AndroidVersionCheck.matches(layoutHolder.source)) {
            PlacementHolder outer = layoutHolder.resolve().outer;
            if (outer != null) {
                placementScope = outer.placementScope;
            }
        } else {
            LayoutWrapper outer = layoutHolder.resolve().outer;
            if (outer != null) {
                PlacementHolder placementHolder = outer.placementHolder();
                if (placementHolder != null) {
                    placementScope = placementHolder.placementScope;
                }
            }
        }
        PlaceScope scope = placementScope == null ? ((OwnerView) this.owner).getPlacementScope() : placementScope;
        MeasuredElement element = layoutHolder.resolve().measuredElement();
        PlaceScope.place(scope, element, this.position);
        return t55.a;
    }
}
