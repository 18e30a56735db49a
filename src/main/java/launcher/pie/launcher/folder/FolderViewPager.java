package launcher.pie.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ItemInfo;

/**
 * The pages of an open folder; swiping between them can be turned off (while a name is edited).
 * An item's rank is its place: page rank / 16, then row and column in that page.
 */
public class FolderViewPager extends ViewPager {
    private boolean mCanDrag = true;

    public FolderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanDrag(boolean canDrag) {
        mCanDrag = canDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanDrag && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanDrag && super.onTouchEvent(ev);
    }

    /**
     * Slides each item between the gap (empty) and target one place toward the gap, across pages
     * too, and gives it its new rank; the gap ends at target.
     */
    void realTimeReorder(int empty, int target) {
        ArrayList<View> pages = ((FolderPageAdapter) getAdapter()).list;
        int step = target > empty ? 1 : -1;
        for (int rank = empty; rank != target; rank += step) {
            View item = itemAt(pages, rank + step);
            if (item == null) {
                continue;
            }
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) item.getLayoutParams();
            ((CellLayout) item.getParent().getParent()).removeView(item);
            lp.cellX = rank % Folder.PAGE_SIZE % Folder.PAGE_COLUMNS;
            lp.cellY = rank % Folder.PAGE_SIZE / Folder.PAGE_COLUMNS;
            ((CellLayout) pages.get(rank / Folder.PAGE_SIZE)).addViewToCellLayout(item, -1, item.getId(), lp, true);
            ((ItemInfo) item.getTag()).rank = rank;
        }
    }

    private static View itemAt(ArrayList<View> pages, int rank) {
        int page = rank / Folder.PAGE_SIZE;
        if (page >= pages.size()) {
            return null;
        }
        int inPage = rank % Folder.PAGE_SIZE;
        return ((CellLayout) pages.get(page)).getChildAt(inPage % Folder.PAGE_COLUMNS, inPage / Folder.PAGE_COLUMNS);
    }
}
