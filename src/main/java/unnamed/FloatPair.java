/*
 * Immutable pair of floats taken from the constructor's newX and newY arguments.
 */
package unnamed;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float a, float b, float rotationDeg, float cx, float cy, float newX, float newY) {
        this.first = newX;
        this.second = newY;
    }
}
