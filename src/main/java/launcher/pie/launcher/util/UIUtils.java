package launcher.pie.launcher.util;

import android.content.Context;

import unnamed.ItemIndex;

/**
 * Size conversions for views, and the wallpaper's colours the home screen last took.
 */
public final class UIUtils {
    private static ItemIndex sWallpaperPalette;

    private UIUtils() {
    }

    /** Pixels for dp at the display's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The wallpaper's colours (null when unknown), as the home screen last took them. */
    public static ItemIndex getWallpaperPalette() {
        return sWallpaperPalette;
    }

    public static void setWallpaperPalette(ItemIndex palette) {
        sWallpaperPalette = palette;
    }
}
