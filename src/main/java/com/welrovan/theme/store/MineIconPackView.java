/*
 * Lists the packages whose activities answer either icon pack action and shows their labels;
 * choosing a row applies that package as the theme and refreshes the page.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

import unnamed.ThemeStore;

/**
 * The "mine" tab's icon pack page: the installed icon packs (apps answering the icon pack
 * intents); choosing one applies it.
 */
public class MineIconPackView extends TabView {
    public MineIconPackView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        PackageManager pm = getContext().getPackageManager();
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                String pkg = info.activityInfo.packageName;
                // A pack answering both actions is listed once, under the label found first, which
                // keeps labels and keys index-aligned.
                if (!keys.contains(pkg)) {
                    keys.add(pkg);
                    labels.add(info.loadLabel(pm).toString());
                }
            }
        }
        showList(labels, keys);
    }

    @Override
    public void onChoose(String key) {
        ThemeStore.applyTheme(getContext(), key);
        update();
    }
}
