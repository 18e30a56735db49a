/*
 * Holds a float rectangle that can be shrunk in place to its overlap with another rectangle and
 * then tested for emptiness.
 */
package unnamed;

public final class MutableRect {

    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Keeps only the overlap: (0,0,10,10) intersected with (5,5,20,20) becomes (5,5,10,10).
     * Disjoint input leaves left >= right or top >= bottom.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Uses >= rather than >, so a zero-width or zero-height rectangle also counts as empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + MatrixUtils.formatFloat(this.left) + ", " + MatrixUtils.formatFloat(this.top) + ", " + MatrixUtils.formatFloat(this.right) + ", " + MatrixUtils.formatFloat(this.bottom) + ')';
    }
}
