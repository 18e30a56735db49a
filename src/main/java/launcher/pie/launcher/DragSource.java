package launcher.pie.launcher;

import android.view.View;

import launcher.pie.launcher.userevent.nano.LauncherLogProto;

/**
 * Where a drag starts: it says which drop targets may take its items and hears how the drop went.
 */
public interface DragSource {
    boolean supportsAppInfoDropTarget();

    boolean supportsDeleteDropTarget();

    boolean supportsToDesktopDropTarget();

    /** Called after the drop; target is the view the item fell on, success whether it took it. */
    void onDropCompleted(View target, DropTarget$DragObject d, boolean isFlingToDelete, boolean success);

    /** How big this source's icons are against the workspace's (the drag view is scaled by it). */
    default float getIntrinsicIconScaleFactor() {
        return 1f;
    }

    /** Fills in where the dragged item came from, for the user-event log. */
    default void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target,
            LauncherLogProto.Target targetParent) {
    }
}
