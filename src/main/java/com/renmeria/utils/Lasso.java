/*
 * Decides whether a point lies inside a polygon by even-odd ray casting over vertex coordinates
 * copied into parallel arrays.
 */
package com.renmeria.utils;

import android.graphics.PointF;

import java.util.ArrayList;

public final class Lasso {
    private int mPolySize;
    private Object mPolyY;
    private float[] mPolyX;

    public Lasso(ArrayList<PointF> v) {
        mPolySize = v.size();
        mPolyX = new float[mPolySize];
        mPolyY = new float[mPolySize];

        for (int i = 0; i < mPolySize; i++) {
            mPolyX[i] = v.get(i).x;
            ((float[]) mPolyY)[i] = v.get(i).y;
        }
    }

    public final boolean contains(float x, float y) {
        boolean oddTransitions = false;

        // Flips the result for each edge crossing line y to the left of x; for the square
        // (0,0)-(10,10), point (5,5) flips once, on the left edge, giving true. Horizontal edges
        // never pass the test, so the division never sees zero.
        for (int i = 0, j = mPolySize - 1; i < mPolySize; j = i++) {
            if ((((float[]) mPolyY)[i] < y && ((float[]) mPolyY)[j] >= y)
                    || (((float[]) mPolyY)[j] < y && ((float[]) mPolyY)[i] >= y)) {
                if (mPolyX[i] + (y - ((float[]) mPolyY)[i])
                        / (((float[]) mPolyY)[j] - ((float[]) mPolyY)[i]) * (mPolyX[j] - mPolyX[i]) < x) {
                    oddTransitions = !oddTransitions;
                }
            }
        }
        return oddTransitions;
    }
}
