/*
 * Holds the page count, home page index, caret and click listeners that every page indicator
 * shares. Most setters are empty hooks that subclasses override to draw. Any change to the page
 * count goes through onPageCountChanged.
 */
package launcher.pie.launcher.pageindicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the markers that show which workspace page is current; subclasses draw them.
 */
public class PageIndicator extends FrameLayout {
    /**
     * Starts at one page; addMarker and removeMarker step it by one, and setMarkersCount replaces
     * it.
     */
    protected int mNumPages = 1;
    protected int mHomePageIndex;
    protected OnPageIndicatorClickListener mPageIndicatorClickListener;
    private CaretDrawable mCaretDrawable;
    /** A side-bar slot before the page dots, while the side bar is on. */
    protected boolean enableSideBar = launcher.pie.launcher.BaseActivity.isSideBar;
    /** The last dot stands for the add-page button. */
    protected boolean lastPageIsAdd;
    protected SideBarIndicatorClickListener mSideBarIndicatorClickListener;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout skips onDraw by default; without this, subclasses' onDraw would never run.
        setWillNotDraw(false);
    }

    public void setScroll(int currentScroll, int totalScroll) {
    }

    public void setActiveMarker(int activePage) {
    }

    /**
     * Each change to the count, whichever method makes it, ends in onPageCountChanged so the
     * subclass can redraw.
     */
    public void addMarker() {
        mNumPages++;
        onPageCountChanged();
    }

    public void removeMarker() {
        mNumPages--;
        onPageCountChanged();
    }

    public void setMarkersCount(int numMarkers) {
        mNumPages = numMarkers;
        onPageCountChanged();
    }

    /**
     * Empty here; PageIndicatorDots redraws in it.
     */
    protected void onPageCountChanged() {
    }

    public void setHomePageIndex(int homePageIndex) {
        mHomePageIndex = homePageIndex;
    }

    /**
     * This and the next three setters do nothing in the base class; a subclass that ignores them
     * keeps its own look.
     */
    public void setNewColorAndReflash(int color) {
    }

    public void setShouldAutoHide(boolean shouldAutoHide) {
    }

    public void setActiveColor(int color) {
    }

    public void setInActiveColor(int color) {
    }

    public CaretDrawable getCaretDrawable() {
        return mCaretDrawable;
    }

    public void setCaretDrawable(CaretDrawable caretDrawable) {
        mCaretDrawable = caretDrawable;
    }

    public void setPageIndicatorClickListener(OnPageIndicatorClickListener listener) {
        mPageIndicatorClickListener = listener;
    }

    /**
     * The click handler for the side-bar slot; it is kept in mSideBarIndicatorClickListener.
     */
    public interface SideBarIndicatorClickListener {
        void SideBarIndicatorClick();
    }

    public interface OnPageIndicatorClickListener {
        void onPageIndicatorClick(int pageIndex, boolean scrolling);
    }
}
