/*
 * Lists launchable activities for one user through LauncherApps and wraps each
 * LauncherActivityInfo in an ActivityInfoWrapper. launcherApps must be set before getActivityList
 * is called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LauncherAppsListProvider extends AppsProviderBase {
    public LauncherApps launcherApps;

    public LauncherAppsListProvider(Context context) {
        super(context);
    }

    // Lists the launchable activities of all packages for the given user.
    @Override
    public final List getActivityList(PackageEventLogger packageEventLogger) {
        List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, packageEventLogger.userHandle);
        // A null or empty result returns the shared immutable empty list, so callers must not add
        // to it.
        if (ThemeAttrs.isNullOrEmpty(activityList)) {
            return Collections.EMPTY_LIST;
        }
        // Sized to the source list because each info yields exactly one wrapper.
        ArrayList arrayList = new ArrayList(activityList.size());
        for (LauncherActivityInfo info : activityList) {
            arrayList.add(new ActivityInfoWrapper(info));
        }
        return arrayList;
    }
}
