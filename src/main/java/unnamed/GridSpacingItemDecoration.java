/*
 * Adds spacing around RecyclerView grid items. The column comes from the staggered layout's span
 * index when that manager is used, otherwise from the position modulo spanCount.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRez, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRez, view, parent, state);
        int childPos = parent.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position, so its offsets stay as the
        // superclass set them.
        if (childPos == -1) {
            return;
        }

        int oldCol = childPos % spanCount;
        int col = parent.getLayoutManager() instanceof StaggeredGridLayoutManager ?
                ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : oldCol;
        // Example: width 1000, spacing 20 and 3 spans give itemSetWidth 326 and availableSpace 7,
        // so column 0 gets left 20 and right 0, column 1 left 13 and right 7, and column 2 left 6
        // and right 14.
        int itemSetWidth = (parent.getMeasuredWidth()-spacing)/spanCount;
        int availableSpace = (parent.getMeasuredWidth()/spanCount)-itemSetWidth;
        int left = spacing-col*availableSpace;
        int right = spacing-left;
        // The first row gets full spacing on top and later rows half; every item gets half at the
        // bottom, so adjacent rows are spacing apart.
        int top = childPos >= spanCount ? spacing/2 : spacing;
        int bottom = spacing/2;

        outRez.set(left, top, right, bottom);
    }
}
