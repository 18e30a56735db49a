package launcher.pie.launcher.dragndrop;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import launcher.pie.launcher.DragSource;
import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;

import unnamed.DragOptions;

/**
 * Runs a drag: once startDrag is called, the drag layer hands it the touch events; it tells the
 * drop target under the finger that the item enters, moves over and leaves it, and on release
 * drops the item there (if the target accepts it) and tells the source how it went.
 */
public class DragController {
    private final Launcher mLauncher;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragController$DragListener> mListeners = new ArrayList<>();
    private final Rect mRectTemp = new Rect();
    private DropTarget$DragObject mDragObject;
    private DropTarget mLastDropTarget;
    private View mDraggedView;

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
        DropTarget dropTarget = findDropTarget(x, y);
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
