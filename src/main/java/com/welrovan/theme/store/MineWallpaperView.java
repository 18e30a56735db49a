package com.welrovan.theme.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.PlaceholderDrawable;
import unnamed.ThemeProvider;
import unnamed.WallpaperGridAdapter;

/**
 * The "mine" tab's wallpaper page: a grid of the wallpapers saved in the wallpaper folder, after
 * its first cell (the way to more wallpapers).
 */
public class MineWallpaperView extends TabView {
    public ArrayList<File> wallpapers = new ArrayList<>();
    /** The installed theme packages (ThemeInfo2) whose wallpapers are copied into the wallpaper folder. */
    public ArrayList themeList = new ArrayList();
    /** The wallpapers' paths, one per grid cell after the first; a reload (DispatchReceiver type 15) replaces them. */
    public ArrayList<String> items = new ArrayList<>();
    public final Activity activity;
    public final Drawable placeholder;
    public final GridView grid;
    public BaseAdapter adapter;
    public BroadcastReceiver receiver;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        placeholder = new PlaceholderDrawable(context);
        grid = new GridView(context);
        grid.setNumColumns(context.getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        addView(grid);
    }

    @Override
    public void onCreate() {
        wallpapers = ThemeProvider.getLocalWallpapers();
        items = buildItems(wallpapers);
        adapter = new WallpaperGridAdapter(this);
        grid.setAdapter(adapter);
    }

    /** The paths of the wallpapers, in order. */
    public static ArrayList<String> buildItems(ArrayList<File> wallpapers) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : wallpapers) {
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * Adds a theme entry for each resolved theme package not listed yet; its wallpaper is copied
     * to the wallpaper folder under the package name.
     */
    public void addThemes(android.content.pm.PackageManager pm, java.util.List<android.content.pm.ResolveInfo> found) {
        for (android.content.pm.ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            boolean listed = false;
            for (Object item : themeList) {
                if (pkg.equals(((unnamed.ThemeInfo2) item).packageName)) {
                    listed = true;
                    break;
                }
            }
            if (listed) {
                continue;
            }
            unnamed.ThemeInfo2 theme = new unnamed.ThemeInfo2();
            theme.packageName = pkg;
            theme.name = String.valueOf(info.loadLabel(pm));
            theme.outputPath = new File(new File(ThemeProvider.themeDir(), "wallpaper"), pkg + ".png").getPath();
            themeList.add(theme);
        }
    }
}
