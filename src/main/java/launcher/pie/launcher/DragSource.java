package launcher.pie.launcher;

import android.view.View;

/**
 * Where a drag starts: it says which drop targets may take its items and hears how the drop went.
 */
public interface DragSource {
    boolean supportsAppInfoDropTarget();

    boolean supportsDeleteDropTarget();

    boolean supportsToDesktopDropTarget();

    /** Called after the drop; target is the view the item fell on, success whether it took it. */
    void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success);
}
