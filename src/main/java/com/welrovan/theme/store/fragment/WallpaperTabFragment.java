/*
 * Builds the wallpaper tab's view and keeps its category buttons in step with the wallpaper
 * config. createTabView inflates the layout into a TabView. initViews then wires the latest and 3D
 * buttons and fills categoryRow from ThemeProvider.wallpaperCategories. It passes configReceiver
 * to MatrixUtils.registerReceiver with a filter for "com.welrovan.theme_WALLPAPER_ONLINE_ACTION"
 * and starts WpaperConfigService. Each such broadcast rebuilds the row through showCategories, and
 * onDestroy unregisters the receiver.
 */
package com.welrovan.theme.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmeria.store.wallpaper3dStoreMain;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperSelectActivity;
import com.welrovan.theme.store.config.WpaperConfigService;

import launcher.pie.launcher.R;

import unnamed.MatrixUtils;
import unnamed.ThemeProvider;

/**
 * The store's wallpaper tab: the latest wallpapers (WallpaperSelectActivity) and the 3D wallpaper
 * store (wallpaper3dStoreMain) behind its buttons, a row of the wallpaper config's categories (each
 * opens WallpaperEachCategoryActivity), and the live wallpapers (LiveWallpaperTabView). It asks
 * WpaperConfigService for a fresh wallpaper config; the categories follow it.
 */
public class WallpaperTabFragment extends BaseTabFragment {
    public ViewGroup categoryRow;
    /**
     * Runs showCategories on each config broadcast. It is registered only after categoryRow is
     * set, since showCategories reads that field.
     */
    private final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCategories();
        }
    };

    @Override
    public TabView createTabView() {
        TabView view = new TabView(getContext());
        // attachToRoot is true, so the layout's views become children of the TabView and
        // findViewById on the tab finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.wallpaper_tab, view, true);
        return view;
    }

    @Override
    public void initViews() {
        Context context = getContext();
        tabView.findViewById(R.id.wallpaper_tab_latest).setOnClickListener(v ->
                startActivity(new Intent(context, WallpaperSelectActivity.class)));
        tabView.findViewById(R.id.wallpaper_tab_3d).setOnClickListener(v ->
                startActivity(new Intent(context, wallpaper3dStoreMain.class)));
        categoryRow = tabView.findViewById(R.id.wallpaper_tab_categories);
        showCategories();
        // Registered before the service is started, so a broadcast sent when the fetch ends finds
        // the receiver already in place.
        MatrixUtils.registerReceiver(context, configReceiver, new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), 4);
        context.startService(new Intent(context, WpaperConfigService.class).setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG"));
    }

    /** One button per category of the kept wallpaper config. */
    public void showCategories() {
        // Clears the old buttons first, so a repeated call (the first from initViews, later ones
        // from the broadcast) replaces the row instead of adding duplicates.
        categoryRow.removeAllViews();
        for (String category : ThemeProvider.wallpaperCategories()) {
            TextView button = new TextView(getContext());
            button.setText(category);
            button.setPadding(24, 16, 24, 16);
            // Each lambda captures its own category, so a tap opens WallpaperEachCategoryActivity
            // with that name as the "category" extra.
            button.setOnClickListener(v -> startActivity(
                    new Intent(getContext(), WallpaperEachCategoryActivity.class).putExtra("category", category)));
            categoryRow.addView(button);
        }
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(configReceiver);
        super.onDestroy();
    }
}
