// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AndroidX RecyclerView): vertical
// columns of equal width; each item goes below the shortest column, and its LayoutParams keep that column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private final int mSpanCount;

    /**
     * The orientation argument is ignored in this stub, which always stacks vertical columns and
     * always reports vertical scrolling; the AndroidX class also lays items out horizontally when
     * given HORIZONTAL.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /** Places the items column by column (shortest first); with measure only, nothing is moved. */
    private int place(RecyclerView rv, int width, int scrollY, boolean layout) {
        int cell = Math.max(0, (width - rv.getPaddingLeft() - rv.getPaddingRight()) / mSpanCount);
        int[] bottoms = new int[mSpanCount];
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int col = 0;
            for (int c = 1; c < mSpanCount; c++) {
                if (bottoms[c] < bottoms[col]) {
                    col = c;
                }
            }
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                child.setLayoutParams(new LayoutParams(child.getLayoutParams()));
            }
            ((LayoutParams) child.getLayoutParams()).mSpanIndex = col;
            Rect insets = rv.decorInsets(child);
            if (!layout) {
                int lpHeight = child.getLayoutParams().height;
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                        lpHeight >= 0 ? View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            } else {
                int x = rv.getPaddingLeft() + col * cell + insets.left;
                int y = rv.getPaddingTop() + bottoms[col] + insets.top - scrollY;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            bottoms[col] += child.getMeasuredHeight() + insets.top + insets.bottom;
        }
        int deepest = 0;
        for (int b : bottoms) {
            deepest = Math.max(deepest, b);
        }
        return deepest;
    }

    @Override
    int[] measureChildren(RecyclerView rv, int width, int height) {
        mContent = new int[] {width - rv.getPaddingLeft() - rv.getPaddingRight(), place(rv, width, 0, false)};
        return mContent;
    }

    @Override
    void layoutChildren(RecyclerView rv, int width, int height, int scrollX, int scrollY) {
        place(rv, width, scrollY, true);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        int mSpanIndex;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** The column the item was put in. */
        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
