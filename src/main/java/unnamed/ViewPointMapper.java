/*
 * Builds the transform that maps a view's local coordinates into window coordinates, writing it in
 * place into a float matrix. map resets the matrix and calls mapRecursive. mapRecursive handles
 * all ancestors first, then multiplies in the view's own negated scroll, its offset and its own
 * matrix when that is not identity. The offset is left/top, or for the topmost view its location
 * in the window. ints is the buffer for that window location, and floats is a scratch matrix
 * reused and overwritten at each step.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

public final class ViewPointMapper implements PointMapping {
    public final int[] ints;
    public final float[] floats;

    /**
     * floatValues needs at least as many entries as intValues, or get throws
     * IndexOutOfBoundsException.
     */
    public ViewPointMapper(ArrayList intValues, ArrayList floatValues) {
        int size = intValues.size();
        this.ints = new int[size];
        this.floats = new float[size];
        for (int i = 0; i < size; i++) {
            this.ints[i] = ((Integer) intValues.get(i)).intValue();
            this.floats[i] = ((Float) floatValues.get(i)).floatValue();
        }
    }

    @Override
    public void map(View view, float[] matrix) {
        MatrixUtils.reset(matrix);
        mapRecursive(view, matrix);
    }

    // Accumulates the transforms of the view and all its ancestors into the matrix
    public void mapRecursive(View view, float[] matrix) {
        ViewParent parent = view.getParent();
        float[] temp = this.floats;
        if (parent instanceof View) {
            // Recursing first means the ancestors' transforms are already in matrix before this
            // view's own are multiplied in.
            mapRecursive((View) parent, matrix);
            float scrollX = -((float) view.getScrollX());
            float scrollY = -((float) view.getScrollY());
            MatrixUtils.reset(temp);
            MatrixUtils.translate(temp, scrollX, scrollY);
            ColorStateListUtils.multiply(matrix, temp);
            float left = (float) view.getLeft();
            float top = (float) view.getTop();
            MatrixUtils.reset(temp);
            MatrixUtils.translate(temp, left, top);
            ColorStateListUtils.multiply(matrix, temp);
        } else {
            int[] location = this.ints;
            // Writes x, then y, into the first two entries of ints.
            view.getLocationInWindow(location);
            float scrollX2 = -((float) view.getScrollX());
            float scrollY2 = -((float) view.getScrollY());
            MatrixUtils.reset(temp);
            MatrixUtils.translate(temp, scrollX2, scrollY2);
            ColorStateListUtils.multiply(matrix, temp);
            float x = (float) location[0];
            float y = (float) location[1];
            MatrixUtils.reset(temp);
            MatrixUtils.translate(temp, x, y);
            ColorStateListUtils.multiply(matrix, temp);
        }
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            DefaultRegistry.expandMatrixTo4x4(viewMatrix, temp);
            ColorStateListUtils.multiply(matrix, temp);
        }
    }

    public ViewPointMapper(int first, int second) {
        int[] values = {first, second};
        // Two values at fractions 0 and 1. The three-value constructor below adds 0.5 for the
        // middle value.
        float[] fractions = {0.0f, 1.0f};
        this.ints = values;
        this.floats = fractions;
    }

    public ViewPointMapper(int first, int second, int third) {
        int[] values = {first, second, third};
        float[] fractions = {0.0f, 0.5f, 1.0f};
        this.ints = values;
        this.floats = fractions;
    }

    public ViewPointMapper(float[] fractions) {
        this.ints = new int[2];
        this.floats = fractions;
    }
}
