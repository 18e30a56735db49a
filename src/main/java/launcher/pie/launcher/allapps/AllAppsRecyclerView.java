package launcher.pie.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.DeviceProfile;
import launcher.pie.launcher.R;
import launcher.pie.launcher.anim.SpringAnimationHandler;
import launcher.pie.launcher.views.RecyclerViewFastScroller;

/**
 * The vertical app drawer's list: rows of apps under section headers, with a fast scroll bar
 * (the sibling fast_scroller) and jumps to a section by its letter.
 */
public class AllAppsRecyclerView extends RecyclerView {
    private AlphabeticalAppsList mApps;
    private SpringAnimationHandler mSpringAnimationHandler;
    private View mInputView;
    private int mNumAppsPerRow = 1;
    private boolean mShowScrollBar;
    private int mScrollY;
    private RecyclerViewFastScroller mScrollbar;

    /** Hands the list to its fast scroll bar, on the list's thread. */
    public static final class ScrollViewDelegateSetter implements Runnable {
        private final AllAppsRecyclerView mRv;
        private final AllAppsGridAdapter mAdapter;

        public ScrollViewDelegateSetter(AllAppsRecyclerView rv, AllAppsGridAdapter adapter) {
            mRv = rv;
            mAdapter = adapter;
        }

        @Override
        public void run() {
            mRv.post(() -> {
                RecyclerViewFastScroller bar = mRv.getScrollBar();
                if (bar != null) {
                    bar.setRecyclerView(mRv);
                }
            });
        }
    }

    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mScrollY += dy;
                if (mScrollbar != null) {
                    mScrollbar.invalidate();
                }
            }
        });
    }

    public void setApps(AlphabeticalAppsList apps) {
        mApps = apps;
    }

    public void setSpringAnimationHandler(SpringAnimationHandler handler) {
        mSpringAnimationHandler = handler;
    }

    /** The search box, focused when typing starts in the list. */
    public void setInputView(View inputView) {
        mInputView = inputView;
    }

    public void setNumAppsPerRow(DeviceProfile grid, int numAppsPerRow) {
        mNumAppsPerRow = Math.max(1, numAppsPerRow);
    }

    /** The fast scroll bar beside the list (id fast_scroller), or null. */
    public RecyclerViewFastScroller getScrollBar() {
        if (mScrollbar == null && getParent() instanceof ViewGroup) {
            View bar = ((ViewGroup) getParent()).findViewById(R.id.fast_scroller);
            if (bar instanceof RecyclerViewFastScroller) {
                mScrollbar = (RecyclerViewFastScroller) bar;
                mScrollbar.setRecyclerView(this);
            }
        }
        return mScrollbar;
    }

    public void setShowScrollBar(boolean show) {
        mShowScrollBar = show;
        RecyclerViewFastScroller bar = getScrollBar();
        if (bar != null) {
            bar.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public boolean getShowScrollBar() {
        return mShowScrollBar;
    }

    public int getCurrentScrollY() {
        return mScrollY;
    }

    /** How far the list can scroll: its rows' height past what shows. */
    public int getAvailableScrollHeight() {
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        int items = getAdapter() != null ? getAdapter().getItemCount() : 0;
        int rows = (items + mNumAppsPerRow - 1) / mNumAppsPerRow;
        return Math.max(0, rows * rowHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    public void scrollToTop() {
        scrollToPosition(0);
        mScrollY = 0;
    }

    /** Scrolls so that the section with this letter starts at the top. */
    public void scrollToPositionAtSectionName(String sectionName) {
        if (mApps == null) {
            return;
        }
        for (AlphabeticalAppsList$FastScrollSectionInfo info : mApps.getFastScrollerSections()) {
            if (sectionName.equals(info.sectionName) && info.fastScrollToItem != null) {
                int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                scrollBy(0, Math.min(getAvailableScrollHeight(), info.fastScrollToItem.rowIndex * rowHeight) - mScrollY);
                return;
            }
        }
    }

    /** A fast scroll (bar drag or ruler) ended: the bar shows the resting position. */
    public void onFastScrollCompleted() {
        if (mScrollbar != null) {
            mScrollbar.invalidate();
        }
    }
}
