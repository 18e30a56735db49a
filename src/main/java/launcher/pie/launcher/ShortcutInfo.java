/*
 * Describes a launchable item. The no-argument constructor sets item type 1. The AppInfo
 * constructor copies the app's title, icon, user and low-res flag and sets type 0.
 */
package launcher.pie.launcher;

import android.content.Intent;

/**
 * An app or shortcut placed on the workspace, the hotseat or in a folder.
 */
public class ShortcutInfo extends ItemInfoWithIcon {
    public Intent intent;
    public int status;
    public Intent.ShortcutIconResource iconResource;
    private int mInstallProgress;

    public ShortcutInfo() {
        itemType = 1;
    }

    public ShortcutInfo(AppInfo info) {
        title = info.title;
        // The new Intent is a copy, so changing this item's intent leaves the AppInfo's untouched.
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        user = info.user;
        usingLowResIcon = info.usingLowResIcon;
        itemType = 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public void setInstallProgress(int progress) {
        mInstallProgress = progress;
    }
}
