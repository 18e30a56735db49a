package launcher.pie.launcher.hideapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.StringUtils;

/**
 * Holds a child's grid cell and the pixel position onMeasure computes for it; cellX and cellY stay
 * 0 unless set.
 */
public class SimpleHideCellLayout$LayoutParams extends ViewGroup.MarginLayoutParams {

    // X coordinate of the view in the layout.
    int x;
    // Y coordinate of the view in the layout.
    int y;

    /**
     * Horizontal location of the item in the grid.
     */
    public int cellX;

    /**
     * Vertical location of the item in the grid.
     */
    public int cellY;

    /**
     * Creates layout params with the given width and height.
     *
     * @param width        Desired width
     * @param height       Desired height
     */
    public SimpleHideCellLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public SimpleHideCellLayout$LayoutParams(android.view.ViewGroup.LayoutParams source) {
        super(source);
    }

    @Override
    public final String toString() {
        // Prints as "(cellX, cellY)".
        final StringBuilder sb = new StringBuilder("(").append(cellX).append(", ");
        return StringUtils.appendToString(cellY, ")", sb);
    }

    public SimpleHideCellLayout$LayoutParams(
        final Context context,
        final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
