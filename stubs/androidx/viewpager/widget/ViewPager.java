// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): puts each of its adapter's pages
// side by side, one page wide, shows the current one and turns pages by swipe or setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private PagerAdapter mAdapter;
    private final List<Object> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private int mCurItem;
    private float mDownX, mLastX;
    private boolean mDragging;
    private final int mTouchSlop;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            clearItems();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored. The stub jumps straight to the page with scrollTo and never reports
     * SCROLL_STATE_SETTLING, while AndroidX animates the move when the flag is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(mAdapter.getCount() - 1, item));
        boolean changed = item != mCurItem;
        mCurItem = item;
        mAdapter.setPrimaryItem(this, item, item < mItems.size() ? mItems.get(item) : null);
        scrollTo(item * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    /** Sets the one listener (in place of the ones added before). */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Dropping the added listeners differs from AndroidX, where the deprecated setter fills a
        // separate slot and listeners from addOnPageChangeListener stay.
        mListeners.clear();
        mListeners.add(listener);
    }

    private void clearItems() {
        for (int i = 0; i < mItems.size(); i++) {
            mAdapter.destroyItem(this, i, mItems.get(i));
        }
        mItems.clear();
        removeAllViews();
    }

    /** The scroll state (0 idle, 1 dragging, 2 settling); the stand-in scrolls without settling. */
    private int mScrollState;

    /**
     * Only stores the value. The AndroidX ViewPager also reports a changed state to its listeners.
     */
    public void setScrollState(int newState) {
        mScrollState = newState;
    }

    public int getScrollState() {
        return mScrollState;
    }

    /** Instantiates every page of the adapter again (the stand-in keeps all pages). */
    public void populate() {
        // Every page is destroyed and rebuilt on each call. AndroidX keeps only the pages within
        // the offscreen limit and consults getItemPosition before destroying one.
        if (mAdapter == null) {
            return;
        }
        mAdapter.startUpdate(this);
        clearItems();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mItems.add(mAdapter.instantiateItem(this, i));
        }
        mAdapter.finishUpdate(this);
        if (mCurItem >= mItems.size()) {
            mCurItem = Math.max(0, mItems.size() - 1);
        }
        if (!mItems.isEmpty()) {
            mAdapter.setPrimaryItem(this, mCurItem, mItems.get(mCurItem));
        }
        requestLayout();
    }

    private int pageOf(View child) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mAdapter.isViewFromObject(child, mItems.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = pageOf(child);
            // Views that belong to no page, such as a PagerTabStrip, are placed at page zero like
            // a page. The AndroidX ViewPager measures and positions decor views separately and
            // keeps them in view.
            int left = Math.max(0, page) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(mCurItem * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                break;
        }
        return mDragging;
    }

    private void startDrag() {
        if (!mDragging) {
            mDragging = true;
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return mAdapter != null && mAdapter.getCount() > 0;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging && width > 0) {
                    int max = Math.max(0, (mItems.size() - 1) * width);
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (mLastX - ev.getX()))), 0);
                    int page = getScrollX() / width;
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageScrolled(page, (getScrollX() - page * width) / (float) width, getScrollX() - page * width);
                    }
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float moved = mDownX - ev.getX();
                    int target = mCurItem;
                    if (moved > width / 4f) {
                        target++;
                    } else if (moved < -width / 4f) {
                        target--;
                    }
                    mDragging = false;
                    setCurrentItem(target, true);
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
        }
        return false;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
