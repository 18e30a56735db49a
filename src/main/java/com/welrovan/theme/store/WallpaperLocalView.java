package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeProvider;
import unnamed.ThemeWallpaperInfo;

/**
 * The theme store's page of local wallpapers (wallpapers, shown through adapter; receiver reloads
 * them once); themes lists the installed theme packages whose bundled wallpaper is copied into the
 * wallpaper folder.
 */
public class WallpaperLocalView extends TabView {
    public ArrayList themes;
    public ArrayList wallpapers;
    public BaseAdapter adapter;
    public BroadcastReceiver receiver;

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds each package of the resolved theme activities once; its wallpaper goes to
     * wallpaper/<package>.jpg in the theme folder.
     */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        File wallpaperDir = new File(ThemeProvider.themeDir(), "wallpaper");
        for (ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.packageName;
            boolean known = false;
            for (Object theme : themes) {
                if (((ThemeWallpaperInfo) theme).packageName.equals(packageName)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                themes.add(new ThemeWallpaperInfo(packageName, new File(wallpaperDir, packageName + ".jpg").getPath()));
            }
        }
    }
}
