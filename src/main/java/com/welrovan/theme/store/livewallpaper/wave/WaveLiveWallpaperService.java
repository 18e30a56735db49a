package com.welrovan.theme.store.livewallpaper.wave;

import android.content.IntentFilter;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import unnamed.MatrixUtils;
import unnamed.RippleWallpaper;
import unnamed.WidgetBroadcastReceiver;

/**
 * The water ripple live wallpaper: RippleWallpaper (1024x512 buffers) over the background and mask
 * chosen in live_wallpaper_shared_preferences; the "action_change_wave_wallpaper" broadcast makes
 * it load newly chosen ones.
 */
public class WaveLiveWallpaperService extends AndroidLiveWallpaperService {
    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        // Quality is an enum kept as ordinal + 1: 2 is the 1024x512 buffers.
        RippleWallpaper wallpaper = new RippleWallpaper(this, 2);
        wallpaper.wallpaperChangedPushRecevier = new WidgetBroadcastReceiver(19, wallpaper);
        MatrixUtils.registerReceiver(this, wallpaper.wallpaperChangedPushRecevier, new IntentFilter("action_change_wave_wallpaper"), 4);
        initialize(wallpaper, new AndroidApplicationConfiguration());
    }
}
