/*
 * Places icons and widgets on a grid of cells. setCellDimensions stores the cell size and column
 * count, and it must run before measuring, because measureChild reads them. onMeasure lets each
 * child's CellLayout.LayoutParams work out its pixel box through setup, then measures the child to
 * exactly that size. onLayout places each child at the stored x and y. getChildAt(x, y) maps a
 * grid cell back to the child covering it.
 */
package launcher.pie.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the icons and widgets of one CellLayout and places each at its cell.
 */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private int mCellWidth;
    private int mCellHeight;
    private int mCountX;
    private boolean mInvertIfRtl = false;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    public void setCellDimensions(int cellWidth, int cellHeight, int countX) {
        mCellWidth = cellWidth;
        mCellHeight = cellHeight;
        mCountX = countX;
    }

    public View getChildAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // Spans are half-open: a child at cellX 2 with cellHSpan 2 covers columns 2 and 3 but
            // not 4. The first match in child order wins.
            if ((lp.cellX <= x) && (x < lp.cellX + lp.cellHSpan)
                    && (lp.cellY <= y) && (y < lp.cellY + lp.cellVSpan)) {
                return child;
            }
        }
        return null;
    }

    public void setInvertIfRtl(boolean invert) {
        mInvertIfRtl = invert;
    }

    public boolean invertLayoutHorizontally() {
        // Mirroring needs both the flag and a right-to-left layout direction.
        return mInvertIfRtl && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i));
        }
        // This view takes the full size its parent offers, whatever its children need.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void measureChild(View child) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
        lp.setup(mCellWidth, mCellHeight, mCountX, invertLayoutHorizontally());
        // A negative width or height in the params is clamped to zero before it becomes an exact
        // spec.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(lp.width, 0), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(lp.height, 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are still measured but are never placed.
            if (child.getVisibility() != GONE) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }
}
