/*
 * Runnable that replays onDropCompleted on a folder with the target, drag object and flags
 * captured when it was built. Afterwards it clears the folder's mDeferredAction.
 */
package launcher.pie.launcher.folder;

import android.view.View;

import launcher.pie.launcher.DropTarget$DragObject;

final class Folder$14 implements Runnable {
    
    public Folder$14(Folder folder, View view, DropTarget$DragObject obj,
			boolean fling, boolean success) {
        this.folder = folder;
        this.target = view;
        this.dragObject = obj;
        this.isFlingToDelete = fling;
        this.success = success;
    }

    @Override
    public final void run() {
        folder.onDropCompleted(target, dragObject, isFlingToDelete, success);
        // Cleared after the call returns, so mDeferredAction no longer points at this finished
        // runnable.
        folder.mDeferredAction = null;
    }
	
	final View target;
	final DropTarget$DragObject dragObject;
	final boolean isFlingToDelete;
	final boolean success;
    final Folder folder;
}
