package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ThemeProvider;

/**
 * The "mine" tab's wallpaper page: the wallpapers saved in the wallpaper folder.
 */
public class MineWallpaperView extends TabView {
    public ArrayList<File> wallpapers = new ArrayList<>();
    /** The installed theme packages (ThemeInfo2) whose wallpapers are copied into the wallpaper folder. */
    public ArrayList themeList = new ArrayList();
    /** The names the list shows, one per wallpaper. */
    public ArrayList<String> items = new ArrayList<>();
    /** Shows items; a reload (DispatchReceiver type 15) replaces items and tells it. */
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
            row.setText(items.get(position));
            return row;
        }
    };
    public BroadcastReceiver receiver;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    @Override
    public void onCreate() {
        wallpapers = ThemeProvider.getLocalWallpapers();
        items = buildItems(wallpapers);
        ((ListView) findViewById(R.id.theme_list)).setAdapter(adapter);
    }

    /** The file names of the wallpapers, in order. */
    public static ArrayList<String> buildItems(ArrayList<File> wallpapers) {
        ArrayList<String> names = new ArrayList<>();
        for (File file : wallpapers) {
            names.add(file.getName());
        }
        return names;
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
