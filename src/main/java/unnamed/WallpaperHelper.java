/*
 * Static wallpaper helpers: they read the navigation bar height, check whether this app's given
 * service is the current live wallpaper, and save the video name, path and sound choice to shared
 * preferences. Subclasses implement the abstract node and thread callbacks declared at the end.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzo;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

public abstract class WallpaperHelper {
    public static int getNavigationBarHeight(VideoPreviewActivity videoPreviewActivity) {
        Resources res = videoPreviewActivity.getResources();
        // getIdentifier returns 0 when no such dimen exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int result = res.getDimensionPixelSize(resId);
        Log.v("dbw", "Navi height:" + result);
        return result;
    }

    public static boolean isLiveWallpaperSet(Context context, String currentVideoService) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // getWallpaperInfo is null when the current wallpaper is not a live wallpaper.
        if (wallpaperInfo == null) return false;

        String pkgString = wallpaperInfo.getPackageName();
        String srvString = wallpaperInfo.getServiceName();

        // Both this app's package name and the exact service name must match.
        if (pkgString.equals(context.getPackageName()) && srvString.equals(currentVideoService)) {
            return true;
        }

        return false;
    }


    public static void saveVideoName(Context context, String fileName) {
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes asynchronously; the name goes to the default preferences, while the path
        // goes to a separate file.
        prefs.edit().putString("video_name", fileName).apply();
    }

    public static void saveVideoPath(Context context, String fliePath) {
        // The separate "video_path_name" file is opened with MODE_MULTI_PROCESS.
        SharedPreferences prefs = context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS);
        prefs.edit().putString("video_path", fliePath).apply();
    }

    /** Whether the video wallpaper plays its sound (read by the video engine). */
    public static void saveVoice(Context context, boolean hasVoice) {
        // Stored in the default preferences next to the video name.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wallpaper_has_voice", hasVoice).apply();
    }

    /**
     * Subclasses supply these callbacks; the three onCompare methods return a boolean for an
     * expected and update pair against a zzo.
     */
    public abstract void onDataChanged(ThreadNode node, ThreadNode next);

    public abstract boolean onCompareEntries(zzo future, ThreadNode expected, ThreadNode update);

    public abstract boolean onCompareItems(zzo future, ListenerNode expected, ListenerNode update);

    public abstract boolean onCompareValues(zzo future, Object expected, Object update);

    public abstract void onThreadEvent(ThreadNode node, Thread thread);
}
