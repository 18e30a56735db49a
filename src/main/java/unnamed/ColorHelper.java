package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.os.Build;

/** Builds WallpaperColors for the 3D wallpaper from the colours found in its layers. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** WallpaperColors exists from Android 8.1 (API 27) on; anything older cannot take them. */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 27) {
            throw new UnsupportedOperationException("WallpaperColors needs API 27");
        }
    }

    public static WallpaperColors createWallpaperColors(Color primary, Color secondary, Color tertiary) {
        return new WallpaperColors(primary, secondary, tertiary);
    }
}
