/*
 * Runnable whose mode selects the task. Mode 0 replaces a folder that holds at most one item. Mode
 * 1 leaves spring-loaded drag mode after a delay. Mode 2 resets the elapsed container time in the
 * user event dispatcher. Any other mode initializes unloaded pages of a Folder2.
 */
package launcher.pie.launcher.folder;

import android.widget.LinearLayout;

final class Folder$4 implements Runnable {
    public Folder$4(LinearLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final void run() {
        switch (mode) {
            case 0:
                Folder folder = (Folder) target;
                // The folder is replaced by its final item once it holds at most one item.
                if (folder.getItemCount() <= 1) {
                    folder.replaceFolderWithFinalItem();
                }
                break;
            // Asks the launcher to leave spring-loaded drag mode after 500 ms, with no completion
            // runnable.
            case 1:
                ((Folder) target).mLauncher.exitSpringLoadedDragModeDelayed(
                        500, null, true);
                break;
            case 2:
                ((Folder) target).mLauncher.getUserEventDispatcher().resetElapsedContainerMillis();
                break;
            default:
                // The target must be a Folder2 here; modes 0 to 2 need a Folder.
                Folder2.initUnloadedPages((Folder2) target);
        }
    }
    
    public final int mode;
    final LinearLayout target;
}
