package launcher.pie.launcher;

import android.graphics.Rect;

/**
 * A view that items can be dropped on. The DragController hands each drag event to the enabled
 * target whose rectangle in the drag layer holds the touch.
 */
public interface DropTarget {
    boolean isDropEnabled();

    void onDrop(DropTarget$DragObject d);

    void onDragEnter(DropTarget$DragObject d);

    void onDragOver(DropTarget$DragObject d);

    void onDragExit(DropTarget$DragObject d);

    boolean acceptDrop(DropTarget$DragObject d);

    void prepareAccessibilityDrop();

    /** Sets outRect to this target's bounds in the drag layer's coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
