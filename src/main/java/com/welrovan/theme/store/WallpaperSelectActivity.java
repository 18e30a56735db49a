package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.welrovan.theme.store.config.WpaperConfigService;

import unnamed.MatrixUtils;
import unnamed.WidgetBroadcastReceiver;

/**
 * The wallpaper choice screen: the latest wallpapers of the store's wallpaper config. It asks
 * WpaperConfigService for a fresh config; its broadcast (WidgetBroadcastReceiver type 18) shows it.
 */
public class WallpaperSelectActivity extends Activity {
    public WallpaperLatestView latestView;
    private final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(18, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latestView = new WallpaperLatestView(this, null);
        setContentView(latestView);
        latestView.update();
        MatrixUtils.registerReceiver(this, receiver, new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), 4);
        startService(new Intent(this, WpaperConfigService.class).setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
