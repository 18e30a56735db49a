// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): BiasPoint.
package unnamed;

/**
 * Two-axis alignment by bias: -1 is the start or top edge, 0 the centre, 1 the end or bottom.
 */
public final class BiasPoint {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasPoint(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
