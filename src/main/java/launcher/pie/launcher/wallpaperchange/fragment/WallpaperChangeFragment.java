package launcher.pie.launcher.wallpaperchange.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;

/** The wallpaper changer's screen; applyWallpaper sets the changer's next picture. */
public class WallpaperChangeFragment {

    /** Sets the bitmap as the home screen wallpaper; a failed write is logged. */
    public static void applyWallpaper(WallpaperManager wallpaperManager, Bitmap bitmap) {
        try {
            wallpaperManager.setBitmap(bitmap);
        } catch (IOException e) {
            Log.e("WallpaperChange", "setBitmap failed", e);
        }
    }
}
