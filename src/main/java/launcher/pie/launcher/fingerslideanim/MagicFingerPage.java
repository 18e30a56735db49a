/*
 * Gives every child the same cell size and places child i at column i % columns and row i /
 * columns, filling left to right, then top to bottom. onMeasure fixes the cell size; onLayout
 * reads it back from each child's measured size, so it relies on measure having run first.
 */
package launcher.pie.launcher.fingerslideanim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the effect chooser: its cells laid out row by row in a grid of columns x rows.
 */
public class MagicFingerPage extends ViewGroup {
    private int mColumns = 1;
    private int mRows = 1;

    public MagicFingerPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumns(int columns) {
        mColumns = columns;
    }

    public void setRows(int rows) {
        mRows = rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Columns and rows must be at least 1, since they divide the page's size.
        int cellWidth = width / mColumns;
        // With an unspecified height the cells are square and the page grows to rows cells tall;
        // otherwise the given height splits evenly, e.g. 400 px over 2 rows gives 200 px cells.
        int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? cellWidth : height / mRows;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? cellHeight * mRows : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With 4 columns, child 5 lands in column 1 of row 1.
            int left = (i % mColumns) * child.getMeasuredWidth();
            int top = (i / mColumns) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
