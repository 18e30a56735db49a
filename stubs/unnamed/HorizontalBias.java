// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): HorizontalBias.
package unnamed;

/**
 * Horizontal alignment by bias: -1 start, 0 centre, 1 end.
 */
public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
