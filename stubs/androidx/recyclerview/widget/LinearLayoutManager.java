// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): places items in one
// line, vertical or horizontal; GridLayoutManager uses the same layout with several spans.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }

    /** Items run in lines of spanCount spans across the orientation; each line is as deep as its deepest item. */
    @Override
    int[] measureChildren(RecyclerView rv, int width, int height) {
        boolean vertical = mOrientation == VERTICAL;
        int across = (vertical ? width - rv.getPaddingLeft() - rv.getPaddingRight()
                : height - rv.getPaddingTop() - rv.getPaddingBottom());
        int spans = spanCount();
        int cell = Math.max(0, across / spans);
        int depth = 0, lineDepth = 0, used = 0, widest = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int size = Math.min(spans, Math.max(1, spanSize(i)));
            if (used + size > spans) {
                depth += lineDepth;
                lineDepth = 0;
                used = 0;
            }
            Rect insets = rv.decorInsets(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int mh = 0, mv = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                mh = m.leftMargin + m.rightMargin;
                mv = m.topMargin + m.bottomMargin;
            }
            int crossSize = cell * size - (vertical ? insets.left + insets.right + mh : insets.top + insets.bottom + mv);
            int crossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, crossSize),
                    (vertical ? lp.width : lp.height) == ViewGroup.LayoutParams.WRAP_CONTENT && spans == 1
                            ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
            int mainLp = vertical ? lp.height : lp.width;
            int mainSpec = mainLp >= 0 ? View.MeasureSpec.makeMeasureSpec(mainLp, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(crossSpec, mainSpec);
                lineDepth = Math.max(lineDepth, child.getMeasuredHeight() + insets.top + insets.bottom + mv);
                widest = Math.max(widest, child.getMeasuredWidth() + insets.left + insets.right + mh);
            } else {
                child.measure(mainSpec, crossSpec);
                lineDepth = Math.max(lineDepth, child.getMeasuredWidth() + insets.left + insets.right + mh);
                widest = Math.max(widest, child.getMeasuredHeight() + insets.top + insets.bottom + mv);
            }
            used += size;
        }
        depth += lineDepth;
        int acrossContent = spans == 1 ? widest : across;
        mContent = vertical ? new int[] {acrossContent, depth} : new int[] {depth, acrossContent};
        return mContent;
    }

    @Override
    void layoutChildren(RecyclerView rv, int width, int height, int scrollX, int scrollY) {
        boolean vertical = mOrientation == VERTICAL;
        int across = vertical ? width - rv.getPaddingLeft() - rv.getPaddingRight()
                : height - rv.getPaddingTop() - rv.getPaddingBottom();
        int spans = spanCount();
        int cell = Math.max(0, across / spans);
        int lineStart = 0, lineDepth = 0, used = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int size = Math.min(spans, Math.max(1, spanSize(i)));
            if (used + size > spans) {
                lineStart += lineDepth;
                lineDepth = 0;
                used = 0;
            }
            Rect insets = rv.decorInsets(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int ml = 0, mt = 0, mh = 0, mv = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                ml = m.leftMargin;
                mt = m.topMargin;
                mh = m.leftMargin + m.rightMargin;
                mv = m.topMargin + m.bottomMargin;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int x, y;
            if (vertical) {
                int col = mReverseLayout ? spans - used - size : used;
                x = rv.getPaddingLeft() + col * cell + insets.left + ml - scrollX;
                y = rv.getPaddingTop() + lineStart + insets.top + mt - scrollY;
                lineDepth = Math.max(lineDepth, h + insets.top + insets.bottom + mv);
            } else {
                x = rv.getPaddingLeft() + lineStart + insets.left + ml - scrollX;
                y = rv.getPaddingTop() + used * cell + insets.top + mt - scrollY;
                lineDepth = Math.max(lineDepth, w + insets.left + insets.right + mh);
            }
            child.layout(x, y, x + w, y + h);
            used += size;
        }
    }
}
