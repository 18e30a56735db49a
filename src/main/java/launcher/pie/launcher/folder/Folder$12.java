/*
 * Alarm callback whose mode selects the view it acts on. Modes 0 and 1 move the empty slot of a
 * Folder or a Folder2 to the current target rank during a drag. Any other mode begins an external
 * drag on a FolderIcon's folder and opens it.
 */
package launcher.pie.launcher.folder;

import android.view.ViewGroup;

import launcher.pie.launcher.OnAlarmListener;

final class Folder$12 implements OnAlarmListener {
    public Folder$12(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final void onAlarm() {
        switch (mode) {
            case 0:
                Folder folder = (Folder) target;
                // Reorders items from the empty cell's rank to the target rank, e.g. from 2 to 5.
                folder.mContent.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                // After the reorder, the next alarm measures from this rank rather than the old
                // gap.
                folder.mEmptyCellRank = folder.mTargetRank;
                break;
            case 1:
                Folder2 folder2 = (Folder2) target;
                folder2.realTimeReorder(folder2.mEmptyCellRank, folder2.mTargetRank);
                folder2.mEmptyCellRank = folder2.mTargetRank;
                break;
            default:
                FolderIcon folderIcon = (FolderIcon) target;
                // The external drag is begun before the open animation starts.
                folderIcon.mFolder.beginExternalDrag();
                folderIcon.mFolder.animateOpen();
                break;
        }
    }
    
    public final int mode;
    final ViewGroup target;
}
