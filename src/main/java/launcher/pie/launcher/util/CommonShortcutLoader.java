package launcher.pie.launcher.util;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.ShortcutInfo;

import unnamed.PreferenceStore;

/**
 * Background step of OsUtil.bindCommonShortcut: fills the list with shortcuts of the common apps
 * the user picked in the settings (pref_common_select_application) that are installed.
 */
public final class CommonShortcutLoader implements Runnable {
    public final ArrayList list;
    public final Launcher launcher;

    public CommonShortcutLoader(ArrayList list, Launcher launcher) {
        this.list = list;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Context context = launcher;
        String selected = PreferenceStore.getInstance(context).getString2(
                PreferenceStore.getPreferencesName(context), "pref_common_select_application", "");
        ArrayList<ComponentName> components = OsUtil.getComponentNameList(selected == null ? "" : selected);
        addInstalled(launcher, components, list);
    }

    /** Adds a shortcut for each component that is among the launcher's apps, in the given order. */
    static void addInstalled(Launcher launcher, ArrayList<ComponentName> components, ArrayList list) {
        ArrayList<AppInfo> apps = new ArrayList<>(launcher.getModel().mBgAllAppsList.data);
        for (ComponentName component : components) {
            for (AppInfo app : apps) {
                if (component != null && component.equals(app.componentName)) {
                    list.add(new ShortcutInfo(app));
                    break;
                }
            }
        }
    }
}
