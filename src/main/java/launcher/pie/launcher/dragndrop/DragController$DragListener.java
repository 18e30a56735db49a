package launcher.pie.launcher.dragndrop;

import launcher.pie.launcher.DropTarget$DragObject;

import unnamed.DragOptions;

/**
 * Hears when a drag starts and ends.
 */
public interface DragController$DragListener {
    void onDragStart(DropTarget$DragObject dragObject, DragOptions options);

    void onDragEnd();
}
