package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the launchable activities of the installed apps with the package manager alone (where
 * LauncherApps is missing); callbacks holds the listeners of package changes.
 */
public final class PackageManagerProvider extends AppsProviderBase {
    public ArrayList callbacks;
    public PackageManager packageManager;

    public PackageManagerProvider() {
        super(null);
    }

    @Override
    public List getActivityList(PackageEventLogger user) {
        return launcherActivities(packageManager);
    }

    static List launcherActivities(PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList list = new ArrayList();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            list.add(new ActivityInfoWrapper(info, packageManager));
        }
        return list;
    }
}
