package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import launcher.pie.launcher.dragndrop.DragController$DragListener;

import unnamed.DragOptions;

/**
 * The "Remove" bar at the top of the home screen, in the band above the workspace's cells
 * (DeviceProfile.dropTargetBarSizePx) under the status bar. It shows while an item is dragged from a
 * source that allows deleting, lights up while the item is over it, and an item dropped on it
 * is taken off the home screen.
 */
public class DeleteDropTarget extends TextView implements DropTarget, DragController$DragListener, Insettable {
    private final Launcher mLauncher;
    private boolean mActive;

    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    @Override
    public void setInsets(Rect insets) {
        ((android.widget.FrameLayout.LayoutParams) getLayoutParams()).topMargin = insets.top;
        requestLayout();
    }

    @Override
    public void onDragStart(DropTarget$DragObject dragObject, DragOptions options) {
        mActive = dragObject.dragSource.supportsDeleteDropTarget();
        setBackgroundResource(R.color.delete_target_bg);
        setVisibility(mActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDragEnd() {
        mActive = false;
        setVisibility(View.GONE);
    }

    @Override
    public boolean isDropEnabled() {
        return mActive;
    }

    @Override
    public void onDragEnter(DropTarget$DragObject d) {
        setBackgroundResource(R.color.delete_target_hover_bg);
    }

    @Override
    public void onDragOver(DropTarget$DragObject d) {
    }

    @Override
    public void onDragExit(DropTarget$DragObject d) {
        setBackgroundResource(R.color.delete_target_bg);
    }

    @Override
    public boolean acceptDrop(DropTarget$DragObject d) {
        return d.dragSource.supportsDeleteDropTarget();
    }

    /** The source takes the item's view away in its onDropCompleted; this removes the item. */
    @Override
    public void onDrop(DropTarget$DragObject d) {
        mLauncher.removeItem(null, d.dragInfo, true);
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        mLauncher.getDragLayer().getDescendantRectRelativeToSelf(this, outRect);
    }
}
