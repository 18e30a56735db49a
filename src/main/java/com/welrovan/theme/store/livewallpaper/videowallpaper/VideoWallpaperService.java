package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import unnamed.VideoEngine;

/**
 * The video live wallpaper: its engine plays the video the video screens chose
 * (WallpaperHelper.saveVideoPath) on the home screen.
 */
public class VideoWallpaperService extends WallpaperService {
    public Context context;
    /** The engine made last, the one on the screen. */
    public VideoEngine engine;
    /** Whether the service is alive (it may be previewed without being the wallpaper). */
    public static boolean running;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        engine = new VideoEngine(this);
        return engine;
    }

    /** Opens the system's live wallpaper preview of this service, to set it as the wallpaper. */
    public static void setToWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
