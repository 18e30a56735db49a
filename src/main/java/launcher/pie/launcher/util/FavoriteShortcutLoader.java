/*
 * Resolves four implicit intents to the device's default handlers and turns each handler's package
 * into its launch component. The list of components, without duplicates, goes to
 * CommonShortcutLoader.addInstalled, which keeps those among the launcher's apps in intent order.
 */
package launcher.pie.launcher.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;

/**
 * Background step of OsUtil.bindFavoriteShortcut: fills the list with shortcuts of the phone's
 * default phone, messaging, browser and camera apps, those that are installed.
 */
public final class FavoriteShortcutLoader implements Runnable {
    public final ArrayList list;
    public final Launcher launcher;

    public FavoriteShortcutLoader(ArrayList list, Launcher launcher) {
        this.list = list;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Intent[] intents = {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)};
        PackageManager pm = launcher.getPackageManager();
        ArrayList<ComponentName> components = new ArrayList<>();
        for (Intent intent : intents) {
            // When no activity handles the intent, the result can be null; that intent is skipped.
            ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null) {
                continue;
            }
            // The resolving activity, for example a dial screen, need not be the app's launcher
            // entry. The package's launch intent gives the component that the launcher's app list
            // holds.
            Intent launch = pm.getLaunchIntentForPackage(info.activityInfo.packageName);
            // An app that answers two of the intents gets only one shortcut.
            if (launch != null && launch.getComponent() != null && !components.contains(launch.getComponent())) {
                components.add(launch.getComponent());
            }
        }
        CommonShortcutLoader.addInstalled(launcher, components, list);
    }
}
