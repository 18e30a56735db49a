package unnamed;

import android.content.Context;

import java.util.List;

/** Lists the launchable activities through the package manager's launcher query. */
public final class CompatAppsProvider extends AppsProviderBase {
    public CompatAppsProvider(Context context) {
        super(context);
    }

    @Override
    public List getActivityList(PackageEventLogger user) {
        return PackageManagerProvider.launcherActivities(context.getPackageManager());
    }
}
