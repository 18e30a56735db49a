package launcher.pie.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

import launcher.pie.launcher.pageindicators.PageIndicator;

/**
 * A row of full-width pages that the user drags or flings between; it snaps to a page when the
 * touch ends. Each scroll step calls screenScrolled, where subclasses restyle the pages.
 */
public abstract class PagedView extends ViewGroup {
    private static final int PAGE_SNAP_ANIMATION_DURATION = 550;
    private static final int MIN_FLING_VELOCITY = 250;

    protected int mCurrentPage;
    protected int mNextPage = -1;
    protected final Scroller mScroller;
    protected PageIndicator mPageIndicator;
    protected int mMaxScrollX;
    private final float mDensity;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private float mDownMotionX;
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    /** Steps the snap on each frame, drawn or not. */
    private final Runnable mComputeScroll = this::computeScroll;

    /** Pages built from data (syncPages/syncPageItems) are rebuilt by invalidatePageData. */
    protected boolean mContentIsRefreshable = true;
    protected boolean mIsRtl;
    protected final int[] mTempVisiblePagesRange = new int[2];
    private boolean mIsDataReady;
    private int mPageSpacing;
    private boolean mEnableLooper;
    private final ArrayList<Boolean> mDirtyPageContent = new ArrayList<>();

    /** The layout parameters of a page. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        setHapticFeedbackEnabled(false);
    }

    public void setPageIndicator(PageIndicator pageIndicator) {
        mPageIndicator = pageIndicator;
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    public PageIndicator getPageIndicator() {
        return mPageIndicator;
    }

    public float getDensity() {
        return mDensity;
    }

    public boolean getVertical() {
        return false;
    }

    public int getViewportWidth() {
        return getMeasuredWidth();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** The page being snapped to, else the current page. */
    public int getNextPage() {
        return mNextPage != -1 ? mNextPage : mCurrentPage;
    }

    /** The gap between two pages, in pixels. */
    public void setPageSpacing(int pageSpacing) {
        mPageSpacing = pageSpacing;
        requestLayout();
    }

    /** The width of a page plus the gap before the next. */
    private int getPageStride() {
        return getViewportWidth() + mPageSpacing;
    }

    public int getScrollForPage(int index) {
        return index * getPageStride();
    }

    /** Moves to the page at once, with no animation. */
    public void setCurrentPage(int currentPage) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mNextPage = -1;
        if (getChildCount() == 0) {
            return;
        }
        mCurrentPage = Math.max(0, Math.min(currentPage, getChildCount() - 1));
        scrollTo(getScrollForPage(mCurrentPage), 0);
        notifyPageSwitched();
        invalidate();
    }

    public void snapToPage(int whichPage) {
        snapToPage(whichPage, PAGE_SNAP_ANIMATION_DURATION);
    }

    public void snapToPage(int whichPage, int duration) {
        // With the looper on, going past the last page leads to the first and back.
        if (mEnableLooper && getChildCount() > 1) {
            if (whichPage >= getChildCount()) {
                whichPage = 0;
            } else if (whichPage < 0) {
                whichPage = getChildCount() - 1;
            }
        }
        whichPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        mNextPage = whichPage;
        int delta = getScrollForPage(whichPage) - getScrollX();
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(getScrollX(), 0, delta, 0, duration);
        postOnAnimation(mComputeScroll);
    }

    protected void notifyPageSwitched() {
        if (mPageIndicator != null) {
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            removeCallbacks(mComputeScroll);
            postOnAnimation(mComputeScroll);
        } else if (mNextPage != -1) {
            mCurrentPage = mNextPage;
            mNextPage = -1;
            loadAssociatedPages(mCurrentPage, false);
            notifyPageSwitched();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        screenScrolled(x + getViewportWidth() / 2);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mPageIndicator != null) {
            mPageIndicator.setScroll(l, mMaxScrollX);
        }
    }

    /** Called on each scroll step with the centre of the viewport, in scroll coordinates. */
    public void screenScrolled(int screenCenter) {
    }

    /**
     * How far the page is from the middle of the viewport, in page widths: 0 when centred,
     * -1 one page to the left, 1 one page to the right, clamped to [-1, 1].
     */
    public float getScrollProgress(int screenCenter, int page, View v) {
        int halfScreenSize = getViewportWidth() / 2;
        int delta = screenCenter - (getScrollForPage(page) + halfScreenSize);
        int totalDistance = v.getMeasuredWidth();
        if (totalDistance == 0) {
            return 0f;
        }
        float scrollProgress = delta / (float) totalDistance;
        return Math.max(-1f, Math.min(1f, scrollProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mIsRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = getPageStride();
        for (int i = 0; i < getChildCount(); i++) {
            // Page i sits at the i-th place, whichever child a subclass keeps it as.
            View child = getPageAt(i);
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        mMaxScrollX = Math.max(0, (getChildCount() - 1) * width);
        if (mScroller.isFinished() && mNextPage == -1 && !mIsBeingDragged) {
            scrollTo(getScrollForPage(mCurrentPage), 0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotionX = mLastMotionX = ev.getX();
                mIsBeingDragged = !mScroller.isFinished();
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Two fingers start no paging: they may pinch, turn or swipe (the drag layer's gestures).
                if (ev.getPointerCount() == 1 && Math.abs(ev.getX() - mDownMotionX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastMotionX = ev.getX();
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownMotionX = mLastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = mLastMotionX - ev.getX();
                mLastMotionX = ev.getX();
                mIsBeingDragged = true;
                scrollTo(getScrollX() + (int) deltaX, 0);
                int pageWidth = getViewportWidth();
                if (pageWidth > 0 && getScrollX() < 0) {
                    overScroll(getScrollX() / (float) pageWidth);
                } else if (pageWidth > 0 && getScrollX() > mMaxScrollX) {
                    overScroll((getScrollX() - mMaxScrollX) / (float) pageWidth);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int width = getPageStride();
                int page = width == 0 ? mCurrentPage : (getScrollX() + width / 2) / width;
                if (Math.abs(velocity) > MIN_FLING_VELOCITY * mDensity && page == mCurrentPage) {
                    page += velocity < 0 ? 1 : -1;
                }
                snapToPage(page);
                releaseVelocityTracker();
                mIsBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                snapToPage(mCurrentPage);
                releaseVelocityTracker();
                mIsBeingDragged = false;
                break;
        }
        return true;
    }

    /** Told while the user drags past the first (negative) or last page, in page widths. */
    public void overScroll(float amount) {
    }

    /** Lets paging go round: past the last page to the first and back. */
    public void setEnableLooper(boolean enable) {
        mEnableLooper = enable;
    }

    /** "Page n of m" for accessibility, of the page being shown or snapped to. */
    public String getCurrentPageDescription() {
        int page = (mNextPage != -1) ? mNextPage : mCurrentPage;
        return getContext().getString(R.string.default_scroll_format, page + 1, getChildCount());
    }

    /** Hooks the page indicator set by the parent's setParentView to the pages. */
    protected void initParentViews(View parent) {
        setPageIndicator(mPageIndicator);
    }

    /** The first and last page that show at least partly in the viewport, or -1 and -1. */
    protected void getVisiblePages(int[] range) {
        int count = getChildCount();
        int width = getPageStride();
        if (count == 0 || width == 0) {
            range[0] = -1;
            range[1] = -1;
            return;
        }
        range[0] = Math.max(0, Math.min(count - 1, getScrollX() / width));
        range[1] = Math.max(0, Math.min(count - 1, (getScrollX() + width - 1) / width));
    }

    public void setDataIsReady() {
        mIsDataReady = true;
    }

    public void setDataIsNotReady() {
        mIsDataReady = false;
    }

    public boolean isDataReady() {
        return mIsDataReady;
    }

    /** Makes the pages (empty); data-built paged views override it. */
    public void syncPages() {
    }

    /** Fills one page with its items; data-built paged views override it. */
    public void syncPageItems(int page, boolean immediate) {
    }

    protected int getAssociatedLowerPageBound(int page) {
        return Math.max(0, page - 1);
    }

    protected int getAssociatedUpperPageBound(int page) {
        return Math.min(page + 1, getChildCount() - 1);
    }

    /** The child that shows the page at this index. */
    protected int indexToPage(int index) {
        return index;
    }

    /** Fills the pages around page that are not filled yet (only page itself when immediateAndOnly). */
    protected void loadAssociatedPages(int page, boolean immediateAndOnly) {
        if (!mContentIsRefreshable) {
            return;
        }
        int count = getChildCount();
        if (page < 0 || page >= count) {
            return;
        }
        int lower = immediateAndOnly ? page : getAssociatedLowerPageBound(page);
        int upper = immediateAndOnly ? page : getAssociatedUpperPageBound(page);
        for (int i = lower; i <= upper; i++) {
            if (i < mDirtyPageContent.size() && mDirtyPageContent.get(i)) {
                syncPageItems(i, i == page && immediateAndOnly);
                mDirtyPageContent.set(i, false);
            }
        }
    }

    public void invalidatePageData() {
        invalidatePageData(-1, false);
    }

    public void invalidatePageData(boolean immediateAndOnly) {
        invalidatePageData(-1, immediateAndOnly);
    }

    /**
     * Rebuilds the pages from the data once it is ready: syncPages, then the items of the current
     * page and those around it; currentPage (-1: keep) becomes the current page.
     */
    public void invalidatePageData(int currentPage, boolean immediateAndOnly) {
        if (!mIsDataReady || !mContentIsRefreshable) {
            return;
        }
        mScroller.forceFinished(true);
        mNextPage = -1;
        syncPages();
        mDirtyPageContent.clear();
        for (int i = 0; i < getChildCount(); i++) {
            mDirtyPageContent.add(true);
        }
        if (currentPage > -1) {
            mCurrentPage = Math.max(0, Math.min(getChildCount() - 1, currentPage));
        } else {
            mCurrentPage = Math.max(0, Math.min(getChildCount() - 1, mCurrentPage));
        }
        loadAssociatedPages(mCurrentPage, immediateAndOnly);
        notifyPageSwitched();
        requestLayout();
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
