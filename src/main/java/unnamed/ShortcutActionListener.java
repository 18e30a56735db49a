/*
 * Click handler for a launcher item's popup actions, chosen by actionType. Action 0 turns a
 * shortcut into a folder holding it in the same cell. Any other action gathers the item's stored
 * icon and a freshly built icon and opens EditInfoActivity, or shows an error toast when either
 * icon is unavailable. Both paths close every open floating view of the launcher.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.welrovan.editlib.EditInfoActivity;

import launcher.pie.launcher.AbstractFloatingView;
import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.IconCache;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Launcher$State;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;
import launcher.pie.launcher.compat.LauncherActivityInfoCompat;
import launcher.pie.launcher.compat.LauncherAppsCompat;
import launcher.pie.launcher.compat.UserHandleCompat;
import launcher.pie.launcher.folder.FolderIcon;
import launcher.pie.launcher.graphics.LauncherIcons;

public final class ShortcutActionListener implements View.OnClickListener {
    public final int actionType;
    public final Launcher launcher;
    public final ItemInfo itemInfo;

    public ShortcutActionListener(Launcher launcher, ItemInfo targetInfo, int i) {
        this.actionType = i;
        this.launcher = launcher;
        this.itemInfo = targetInfo;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = null;
        Intent.ShortcutIconResource resource = null;
        Bitmap iconBitmap = null;
        boolean fromWorkspace;
        boolean hasNoTarget;
        FolderIcon folderIcon;
        switch (this.actionType) {
            case 0:
                Launcher launcher2 = this.launcher;
                ItemInfo itemInfo = this.itemInfo;
                long j = itemInfo.container;
                long j2 = itemInfo.screenId;
                // The cell layout is looked up from the item's container and screen. If the
                // layout, its children container or a BubbleTextView in the item's cell is
                // missing, the listener only closes floating views.
                CellLayout cellLayout = launcher2.getCellLayout(j, j2);
                if (cellLayout != null) {
                    if (cellLayout.getShortcutsAndWidgets() != null) {
                        View childAt = cellLayout.getChildAt(this.itemInfo.cellX, this.itemInfo.cellY);
                        if (childAt instanceof BubbleTextView) {
                            // The shortcut view is removed first so the new folder can take its
                            // cell. The cast below requires itemInfo to be a ShortcutInfo.
                            launcher2.removeItem(childAt, this.itemInfo, false);
                            folderIcon = launcher2.addFolder(cellLayout, "", this.itemInfo.container, this.itemInfo.screenId, this.itemInfo.cellX, this.itemInfo.cellY);
                            // The folder's creation animation starts from the removed shortcut
                            // view, before the item is added to the folder.
                            folderIcon.prepareCreateAnimation(childAt);
                            folderIcon.addItem((ShortcutInfo) this.itemInfo, true);
                            AbstractFloatingView.closeAllOpenViews(launcher2, true);
                            return;
                        }
                    }
                }
                AbstractFloatingView.closeAllOpenViews(launcher2, true);
                return;
            default:
                Launcher launcher3 = this.launcher;
                AbstractFloatingView.closeAllOpenViews(launcher3, true);
                // fromWorkspace is true when the launcher is in its WORKSPACE state, or for a
                // shortcut whose intent names no component in any state.
                if (launcher3.mState == Launcher$State.WORKSPACE || ((this.itemInfo instanceof ShortcutInfo) && ((ShortcutInfo) this.itemInfo).intent.getComponent() == null)) {
                    fromWorkspace = true;
                } else {
                    fromWorkspace = false;
                }
                if (this.itemInfo.getTargetComponent() == null) {
                    hasNoTarget = true;
                } else {
                    hasNoTarget = false;
                }
                IconCache iconCache = LauncherAppState.getInstance(launcher3).getIconCache();
                // iconBitmap is the item's current icon, read from ShortcutInfo or AppInfo. Other
                // ItemInfo types leave it null and end in the error toast.
                if (this.itemInfo instanceof ShortcutInfo) {
                    iconBitmap = ((ShortcutInfo) this.itemInfo).iconBitmap;
                    resource = ((ShortcutInfo) this.itemInfo).iconResource;
                    if (resource != null) {
                        bitmap = LauncherIcons.createIconBitmap(resource, launcher3);
                    }
                } else if (this.itemInfo instanceof AppInfo) {
                    iconBitmap = ((AppInfo) this.itemInfo).iconBitmap;
                }
                // When no icon resource produced a bitmap, the item's intent is resolved for its
                // user and that activity's full-resolution icon is badged for the current user. An
                // unresolved intent leaves bitmap null.
                if (bitmap == null) {
                    LauncherActivityInfoCompat resolveActivity = LauncherAppsCompat.getInstance(launcher3).resolveActivity(this.itemInfo.getIntent(), this.itemInfo.user);
                    if (resolveActivity != null) {
                        bitmap = LauncherIcons.createBadgedIconBitmap(iconCache.getFullResIcon(resolveActivity, true), UserHandleCompat.myUserHandle().getUser(), launcher3, 23);
                    }
                }
                // Both bitmaps are required. The editor gets the item id, title text, both
                // bitmaps, target component, the two flags and the icon resource, which stays null
                // for items that are not shortcuts.
                if (iconBitmap == null || bitmap == null) {
                    Toasts.makeText(launcher3, R.string.edit_icon_go_wrong, 0).show();
                    return;
                } else {
                    EditInfoActivity.startActivity(launcher3, this.itemInfo.id, this.itemInfo.title.toString(), iconBitmap, bitmap, this.itemInfo.getTargetComponent(), fromWorkspace, resource, hasNoTarget);
                    return;
                }
        }
    }
}
