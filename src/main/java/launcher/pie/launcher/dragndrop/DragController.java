package launcher.pie.launcher.dragndrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Workspace;

import unnamed.DragOptions;

/**
 * Runs a drag: once startDrag is called, the drag layer hands it the touch events; it tells the
 * drop target under the finger that the item enters, moves over and leaves it, and on release
 * drops the item there (if the target accepts it) and tells the source how it went. A picture of
 * the item follows the finger; held near a side of the workspace, the item turns its page.
 */
public class DragController {
    /** How long the item is held near a side before the page turns, and again after each turn. */
    private static final int SCROLL_DELAY = 500;
    private static final int RESCROLL_DELAY = 750;
    /** The band along each side, in dp, where a held item turns the page. */
    private static final int SCROLL_ZONE = 20;
    private final Launcher mLauncher;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragController$DragListener> mListeners = new ArrayList<>();
    private final Rect mRectTemp = new Rect();
    private DropTarget$DragObject mDragObject;
    private DropTarget mLastDropTarget;
    private View mDraggedView;
    private ImageView mDragView;
    /** The side the item is held at: -1 left, 1 right, 0 neither. */
    private int mScrollDirection;
    private final Runnable mScrollRunnable = this::scrollPage;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Starts dragging the view's item from the source; the touch starts at the view's centre. */
    public void startDrag(View view, DragSource source, ItemInfo dragInfo, DragOptions options) {
        mDraggedView = view;
        mDragObject = new DropTarget$DragObject();
        mDragObject.dragSource = source;
        mDragObject.dragInfo = dragInfo;
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(view, mRectTemp);
        mDragObject.x = mRectTemp.centerX();
        mDragObject.y = mRectTemp.centerY();
        // A view not laid out yet gives a one-pixel picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        mDragView = new ImageView(mLauncher);
        mDragView.setImageBitmap(picture);
        mLauncher.getDragLayer().addView(mDragView, new FrameLayout.LayoutParams(view.getWidth(), view.getHeight()));
        view.setVisibility(View.INVISIBLE);
        for (DragController$DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragStart(mDragObject, options);
        }
        handleMoveEvent(mDragObject.x, mDragObject.y);
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDragging();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                handleMoveEvent((int) ev.getX(), (int) ev.getY());
                drop();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
        }
        return true;
    }

    /** Hands the last touch point to the targets again, as if the finger had moved. */
    public void forceTouchMove() {
        if (isDragging()) {
            handleMoveEvent(mDragObject.x, mDragObject.y);
        }
    }

    private void handleMoveEvent(int x, int y) {
        mDragObject.x = x;
        mDragObject.y = y;
        mDragView.setTranslationX(x - mDragView.getLayoutParams().width / 2f);
        mDragView.setTranslationY(y - mDragView.getLayoutParams().height / 2f);
        DropTarget dropTarget = findDropTarget(x, y);
        int zone = (int) (SCROLL_ZONE * mLauncher.getResources().getDisplayMetrics().density);
        int direction = dropTarget != mLauncher.getWorkspace() ? 0
                : x < zone ? -1 : x >= mLauncher.getDragLayer().getWidth() - zone ? 1 : 0;
        if (direction != mScrollDirection) {
            mScrollDirection = direction;
            mLauncher.getDragLayer().removeCallbacks(mScrollRunnable);
            if (direction != 0) {
                mLauncher.getDragLayer().postDelayed(mScrollRunnable, SCROLL_DELAY);
            }
        }
        if (dropTarget != mLastDropTarget) {
            if (mLastDropTarget != null) {
                mLastDropTarget.onDragExit(mDragObject);
            }
            if (dropTarget != null) {
                dropTarget.onDragEnter(mDragObject);
            }
            mLastDropTarget = dropTarget;
        }
        if (dropTarget != null) {
            dropTarget.onDragOver(mDragObject);
        }
    }

    private void scrollPage() {
        Workspace workspace = mLauncher.getWorkspace();
        workspace.snapToPage(workspace.getNextPage() + mScrollDirection);
        mLauncher.getDragLayer().postDelayed(mScrollRunnable, RESCROLL_DELAY);
    }

    /** The last added enabled target whose rectangle holds the point: later ones lie on top. */
    private DropTarget findDropTarget(int x, int y) {
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(mRectTemp);
            if (mRectTemp.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    private void drop() {
        DropTarget$DragObject d = mDragObject;
        DropTarget target = mLastDropTarget;
        d.dragComplete = true;
        boolean accepted = false;
        if (target != null) {
            target.onDragExit(d);
            if (target.acceptDrop(d)) {
                target.onDrop(d);
                accepted = true;
            }
        }
        endDrag();
        d.dragSource.onDropCompleted((View) target, d, false, accepted);
    }

    public void cancelDrag() {
        if (!isDragging()) {
            return;
        }
        DropTarget$DragObject d = mDragObject;
        d.dragComplete = true;
        if (mLastDropTarget != null) {
            mLastDropTarget.onDragExit(d);
        }
        endDrag();
        d.dragSource.onDropCompleted(null, d, false, false);
    }

    private void endDrag() {
        if (mDraggedView != null && mDraggedView.getParent() != null) {
            mDraggedView.setVisibility(View.VISIBLE);
        }
        mDraggedView = null;
        mLauncher.getDragLayer().removeView(mDragView);
        mDragView = null;
        mScrollDirection = 0;
        mLauncher.getDragLayer().removeCallbacks(mScrollRunnable);
        mDragObject = null;
        mLastDropTarget = null;
        for (DragController$DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragEnd();
        }
    }

    public void addDragListener(DragController$DragListener l) {
        mListeners.add(l);
    }

    public void removeDragListener(DragController$DragListener l) {
        mListeners.remove(l);
    }

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
