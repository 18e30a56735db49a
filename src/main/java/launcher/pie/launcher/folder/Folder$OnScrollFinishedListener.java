/*
 * Alarm listener that calls onDragOver$1 on the folder with the drag object captured at
 * construction, so drag-over handling runs again when the alarm fires.
 */
package launcher.pie.launcher.folder;

import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.OnAlarmListener;

final class Folder$OnScrollFinishedListener implements OnAlarmListener {
    public Folder$OnScrollFinishedListener(Folder folder, DropTarget$DragObject dragObject) {
        this.folder = folder;
        this.mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        folder.onDragOver$1(this.mDragObject);
    }
    
    /**
     * Kept from construction, so the replay uses that drag object rather than a newer one.
     */
    private final DropTarget$DragObject mDragObject;
    final Folder folder;
}
