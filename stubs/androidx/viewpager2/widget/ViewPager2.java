// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2, not served as a jar here): one page
// per item of a RecyclerView adapter, each as large as the pager, side by side; shows the current one and
// turns pages by swipe (unless user input is off) or setCurrentItem, telling its page change callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Inflates and binds a view for every adapter item at once, with no recycling, and lays them side
 * by side in a plain ViewGroup, while AndroidX ViewPager2 pages through an inner RecyclerView.
 */
public final class ViewPager2 extends ViewGroup {
    /** Told of the page the pager turns to. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;

    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private float mDownX;
    /**
     * Only onChanged rebuilds the pages here; item range notifications change nothing, while
     * AndroidX follows them.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        populate();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public int getOrientation() {
        return ORIENTATION_HORIZONTAL;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the pager jumps at once; onPageScrolled and
     * onPageScrollStateChanged are never called here, unlike AndroidX.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            return;
        }
        int previous = mCurrentItem;
        mCurrentItem = Math.max(0, Math.min(mAdapter.getItemCount() - 1, item));
        scrollTo(mCurrentItem * getWidth(), 0);
        if (mCurrentItem != previous) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(mCurrentItem);
            }
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    private void populate() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.bindViewHolder(holder, i);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentItem = Math.min(mCurrentItem, Math.max(0, getChildCount() - 1));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, i * width + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        scrollTo(mCurrentItem * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return mUserInputEnabled && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mUserInputEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float moved = mDownX - ev.getX();
            // Turns at most one page, on release; the pages do not follow the finger while
            // dragging, unlike AndroidX.
            if (Math.abs(moved) > getWidth() / 4f) {
                setCurrentItem(mCurrentItem + (moved > 0 ? 1 : -1));
            }
        }
        return true;
    }
}
