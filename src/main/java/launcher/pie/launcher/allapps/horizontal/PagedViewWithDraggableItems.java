package launcher.pie.launcher.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import launcher.pie.launcher.PagedView;

/**
 * A paged view whose page items can be picked up: a long press on an item (or a move that
 * determineDraggingStart accepts) begins dragging it, once per touch. Pages are told when
 * children are added or removed.
 */
public abstract class PagedViewWithDraggableItems extends PagedView
        implements View.OnLongClickListener, View.OnTouchListener, ViewGroup.OnHierarchyChangeListener {
    private View mLastTouchedItem;
    private boolean mIsDragging;
    private boolean mIsDragEnabled;

    public PagedViewWithDraggableItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(this);
        init$2();
    }

    /** Set-up run from the constructor; subclasses add theirs. */
    public void init$2() {
    }

    /** Starts dragging the item; false when a drag already runs in this touch. */
    public boolean beginDragging(View v) {
        boolean wasDragging = mIsDragging;
        mIsDragging = true;
        return !wasDragging;
    }

    protected void cancelDragging() {
        mIsDragging = false;
        mLastTouchedItem = null;
        mIsDragEnabled = false;
    }

    /** Decides from a move whether the touched item starts dragging. */
    public void determineDraggingStart(MotionEvent ev) {
    }

    private void handleTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelDragging();
                mIsDragEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && mIsDragEnabled) {
                    determineDraggingStart(ev);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mLastTouchedItem = v;
        mIsDragEnabled = true;
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only a touch long press, and not while the pages are still moving.
        if (!v.isInTouchMode() || mNextPage != -1) {
            return false;
        }
        return beginDragging(v);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        invalidate();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelDragging();
    }

    /** The item touched last, the one a drag would pick up. */
    protected View getLastTouchedItem() {
        return mLastTouchedItem;
    }
}
