package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.Launcher;

/**
 * The choice in the dock's "Choose an app" dialog: remembers the app for the dock item (key
 * apps_call, apps_sms, apps_browser or apps_camera) and opens it.
 */
public final class DockAppChooseListener implements DialogInterface.OnClickListener {
    public final ArrayList<AppInfo> apps;
    public final Launcher launcher;
    public final String dockItem;
    public final int kind;

    public DockAppChooseListener(ArrayList<AppInfo> apps, Launcher launcher, String dockItem, int kind) {
        this.apps = apps;
        this.launcher = launcher;
        this.dockItem = dockItem;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which < 0 || which >= apps.size()) {
            return;
        }
        AppInfo app = apps.get(which);
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString(dockItem, app.componentName.flattenToString()).apply();
        dialog.dismiss();
        launcher.startActivitySafely(null, app.getIntent(), app);
    }
}
