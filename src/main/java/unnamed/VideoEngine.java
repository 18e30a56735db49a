/*
 * The player's life follows the surface: onSurfaceCreated builds and starts it,
 * onVisibilityChanged pauses and resumes it, and onSurfaceDestroyed releases it and clears the
 * field, so a null mediaPlayer means no video path was saved or the surface is gone.
 */
package unnamed;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

/**
 * The video wallpaper's engine: plays the chosen video (prefs "video_path_name", key "video_path")
 * looped on the wallpaper surface while it is visible; with "wallpaper_has_voice" at half volume,
 * else muted.
 */
public class VideoEngine extends WallpaperService.Engine {
    public final VideoWallpaperService service;
    public MediaPlayer mediaPlayer;

    public VideoEngine(VideoWallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor must be called on the
        // enclosing service instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // Mode 4 (MODE_MULTI_PROCESS) re-reads the file the video screens wrote.
        String videoPath = service.getSharedPreferences("video_path_name", 4).getString("video_path", null);
        // With no saved path no player is made; the field stays null and the later callbacks
        // return early.
        if (videoPath == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setDataSource(videoPath);
            // Set to true the flag gives 0.5f on each channel; false or missing gives 0f, so the
            // video plays silently.
            float volume = PreferenceManager.getDefaultSharedPreferences(service).getBoolean("wallpaper_has_voice", false) ? 0.5f : 0f;
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setLooping(true);
            // prepare blocks until the file is ready, and it must come before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes visibility changes after the surface is gone return early.
            mediaPlayer = null;
        }
    }
}
