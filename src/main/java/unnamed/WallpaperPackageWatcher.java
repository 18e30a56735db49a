/*
 * LauncherApps callback that watches for packages providing live wallpapers and reports them to a
 * CallbackWrapper. A package counts when it exposes a service or an activity that handles the
 * wallpaper service action. Added and unsuspended packages report state 1 and changed ones report
 * 2, while newly available ones report 2 when the replacing flag is true and 1 otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class WallpaperPackageWatcher extends LauncherApps.Callback {
    public final Context appContext;
    public final Intent wallpaperIntent;
    public final CallbackWrapper listener;

    public WallpaperPackageWatcher(Context context, CallbackWrapper wallpapers) {
        appContext = context.getApplicationContext();
        // One intent is built once and retargeted for each package query.
        wallpaperIntent = new Intent("android.service.wallpaper.WallpaperService");
        listener = wallpapers;
    }

    public final boolean isWallpaperPackage(String packageName) {
        // Overwrites the intent's package, so each query is limited to the package being checked.
        this.wallpaperIntent.setPackage(packageName);
        PackageManager packageManager = appContext.getPackageManager();

        // Services are checked first; activities are queried only when no matching service is
        // found.
        return !packageManager.queryIntentServices(wallpaperIntent, 0).isEmpty() || !packageManager.queryIntentActivities(wallpaperIntent, 0).isEmpty();
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        if (isWallpaperPackage(packageName)) listener.onHideStateChanged(1);
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        if (isWallpaperPackage(packageName)) listener.onHideStateChanged(2);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        if (listener.target != null) {

        }
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean z) {
        for (String str : packageNames) {
            // Here z is the replacing flag: true reports 2, false reports 1.
            if (isWallpaperPackage(str)) listener.onHideStateChanged(z ? 2 : 0x1);
        }
    }

    @Override
    public final void onPackagesSuspended(String[] packageNames, UserHandle userHandle) {
        for (String str : packageNames) {
            if (isWallpaperPackage(str)) if (listener.target != null) {

            }
        }
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle userHandle, boolean z) {
        for (String str : packageNames) {
            // Packages becoming unavailable only because they are being replaced are skipped.
            if (!z && isWallpaperPackage(str)) if (listener.target != null) {

            }
        }
    }

    @Override
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle userHandle) {
        for (String str : packageNames) {
            if (isWallpaperPackage(str)) listener.onHideStateChanged(1);
        }
    }
}
