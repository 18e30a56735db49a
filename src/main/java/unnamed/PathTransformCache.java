/*
 * Lazily computes and caches the transformer's matrix for a context as a 4x4 value array, along
 * with its inverse. invalidate marks both as stale, and the next getter call recomputes them. Two
 * Matrix objects take turns, so each new result can be compared with the previous one. The value
 * array is rewritten only when the matrix actually changed.
 */
package unnamed;

import android.graphics.Matrix;

public final class PathTransformCache {
    public final TwoArgFunction transformer;

    public Matrix previousMatrix;
    public Matrix matrix;

    public float[] matrixValues;
    public float[] boundsValues;

    public boolean matrixDirty;
    public boolean boundsDirty;
    public boolean boundsValid;

    public PathTransformCache(TwoArgFunction transformer) {
        this.transformer = transformer;
        this.matrixDirty = true;
        this.boundsDirty = true;
        // boundsValid starts true, but boundsDirty is also true, so the first getBounds call
        // computes the inverse anyway.
        this.boundsValid = true;
    }

    public final float[] getBounds(Object context) {
        float[] m = this.boundsValues;
        if (m == null) {
            m = MatrixUtils.create();
            this.boundsValues = m;
        }

        if (this.boundsDirty) {
            // The inverse is taken from the current matrix values, which may themselves be
            // recomputed first. If the matrix cannot be inverted, getBounds returns null until the
            // next invalidate.
            boolean valid = ContentRenderer.invertMatrix(this.getMatrixValues(context), m);
            this.boundsValid = valid;
            this.boundsDirty = false;
        }

        return this.boundsValid ? m : null;
    }

    public final float[] getMatrixValues(Object context) {
        float[] values = this.matrixValues;
        if (values == null) {
            values = MatrixUtils.create();
            this.matrixValues = values;
        }

        if (!this.matrixDirty) {
            return values;
        }

        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }

        transformer.invoke(context, matrix);

        Matrix previous = this.previousMatrix;
        // When the result differs from the previous one, it is expanded into the array and the two
        // Matrix objects swap. The filled one becomes the previous, and the old previous, possibly
        // null, becomes the scratch for next time. A null scratch is recreated on the next
        // recompute. An equal result leaves the array and both references untouched.
        if (previous == null || !matrix.equals(previous)) {
            ViewHelpers.expandMatrixTo4x4(matrix, values);
            this.matrix = previous;
            this.previousMatrix = matrix;
        }

        this.matrixDirty = false;
        return values;
    }

    public final void invalidate() {
        this.matrixDirty = true;
        this.boundsDirty = true;
    }
}
