package launcher.pie.launcher;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/** Uninstalling an app from the launcher: the system's uninstall screen for the item's package. */
public class UninstallDropTarget {
    private UninstallDropTarget() {
    }

    /**
     * Opens the uninstall screen for the item's app; false when the item names no app or no
     * screen can take the request. callback: told of the outcome by the caller's drop flow (unused here).
     */
    public static boolean startUninstallActivity(Launcher launcher, ItemInfo info, Object callback) {
        ComponentName component = info.getTargetComponent();
        if (component == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", component.getPackageName(), component.getClassName()))
                .putExtra(Intent.EXTRA_USER, info.user);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            launcher.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
