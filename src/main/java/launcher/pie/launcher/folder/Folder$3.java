/*
 * Runnable whose mode selects the task. Mode 0 clears the folder name's hint and resets the folder
 * state. Mode 1 removes a folder holding at most one item and puts that item back at the folder's
 * spot, both on screen and in the database. Any other mode clears a PreviewBackground's state.
 */
package launcher.pie.launcher.folder;

import android.view.View;

import launcher.pie.launcher.DropTarget;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.model.ModelWriter;

final class Folder$3 implements Runnable {
    public Folder$3(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Folder folder = (Folder) target;
                folder.mFolderName.setHint("");
                Folder.resetFolderState(folder);
                break;
            case 1:
                Folder folder1 = (Folder) target;
                Launcher launcher = folder1.mLauncher;
                int numItemsInFolder = folder1.mInfo.contents.size();
                // Runs only for zero or one items; with two or more, the folder is kept and
                // nothing happens.
                if (numItemsInFolder <= 1) {
                    View finalItemView = null;
                    if (numItemsInFolder == 1) {
                        // We need to add the view in the correct position in the workspace.
                        ItemInfo info = folder1.mInfo;
                        launcher.getCellLayout(info.container,
                                info.screenId);
                        // Taking the item out leaves the folder's contents empty before removeItem
                        // runs.
                        ShortcutInfo shortcut = folder1.mInfo.contents.remove(0);
                        finalItemView = launcher.createShortcut(shortcut);

                        ModelWriter modelWriter = launcher.getModelWriter();
                        // The shortcut is saved with the folder's own container, screen and cell,
                        // so it takes the folder's place.
                        modelWriter.addOrMoveItemInDatabase(shortcut,
                                folder1.mInfo.container, folder1.mInfo.screenId,
                                folder1.mInfo.cellX, folder1.mInfo.cellY);
                    }
                    // Remove the folder
                    launcher.removeItem(folder1.mFolderIcon, folder1.mInfo, true);

                    // The icon is unregistered from the drag controller only if it is a
                    // DropTarget.
                    if (folder1.mFolderIcon instanceof DropTarget) {
                        folder1.mDragController.removeDropTarget(
                                (DropTarget) folder1.mFolderIcon);
                    }
                    // Null when the folder was empty, so no view is added in that case.
                    if (finalItemView != null) {
                        // Placed using the folder's info, the same position just written to the
                        // database.
                        launcher.getWorkspace().addInScreen(finalItemView, folder1.mInfo);
                        finalItemView.requestFocus();
                    }
                }
                break;
            default:
                // The target must be a PreviewBackground here.
                PreviewBackground.clearState((PreviewBackground) target);
        }
    }
    
    public final int mode;
    final Object target;
}
