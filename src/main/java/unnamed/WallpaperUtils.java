package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

/** Sizes a bitmap to the screen and sets it as the system wallpaper. */
public final class WallpaperUtils {

    private WallpaperUtils() {
    }

    /** The display's full size in pixels. */
    public static PointF getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** The bitmap scaled to cover the screen, keeping its aspect ratio. */
    public static Bitmap prepareBitmap(Bitmap bitmap, PointF screenSize) {
        float scale = Math.max(screenSize.x / bitmap.getWidth(), screenSize.y / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Sets the bitmap on the home screen (and, below API 24, the lock screen with it). */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF screenSize) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            manager.suggestDesiredDimensions((int) screenSize.x, (int) screenSize.y);
            manager.setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Sets the bitmap where which (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK) says. */
    public static void applyWallpaperWithFlags(Context context, Bitmap bitmap, PointF screenSize, int which) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Tells the app's own receivers that a wallpaper was set. */
    public static void notifyWallpaperApplied(Context context) {
        Intent intent = new Intent("setWallpaper");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Remembers the applied wallpaper's file (empty when it has none) and the screen size it was fitted to. */
    public static void saveWallpaperInfo(Context context, String path, PointF screenSize) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("wallpaper_path", path)
                .putFloat("wallpaper_width", screenSize.x).putFloat("wallpaper_height", screenSize.y).apply();
    }
}
