// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): VerticalBias.
package unnamed;

/**
 * Vertical alignment by bias: -1 top, 0 centre, 1 bottom.
 */
public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
