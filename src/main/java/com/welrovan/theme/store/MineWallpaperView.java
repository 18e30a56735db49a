package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.io.File;
import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.ThemeProvider;

/**
 * The "mine" tab's wallpaper page: the wallpapers saved in the wallpaper folder.
 */
public class MineWallpaperView extends TabView {
    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.theme_list_view, this, true);
    }

    @Override
    public void onCreate() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : ThemeProvider.getLocalWallpapers()) {
            names.add(file.getName());
            paths.add(file.getPath());
        }
        showList(names, paths);
    }
}
