package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text of raw resources (the wallpaper renderers' shader sources); keeps the store's
 * live wallpapers' choices (live_wallpaper_shared_preferences, read by their services) and sets a
 * live wallpaper.
 */
public final class ColorStateListUtils {
    private ColorStateListUtils() {
    }

    /** The UTF-8 text of a raw resource; empty when it cannot be read. */
    public static String readRawText(int resId, Context context) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Shared between the app and the wallpaper services' process (MODE_MULTI_PROCESS). */
    private static void saveLiveWallpaperValue(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(LIVE_WALLPAPER_PREFS, 4).edit().putString(key, value).commit();
    }

    public static final String LIVE_WALLPAPER_PREFS = "live_wallpaper_shared_preferences";

    /** The bezier clock's unpacked folder. */
    public static void saveBezierClockPath(Context context, String path) {
        saveLiveWallpaperValue(context, "bezier_clock_live_wallpaper_path", path);
    }

    /** The hypnotic clock's unpacked folder. */
    public static void saveHypnoClockPath(Context context, String path) {
        saveLiveWallpaperValue(context, "hypnotic_clock_wallpaper_path", path);
    }

    /** The first wave wallpaper's folder, under the store folder. */
    public static void saveXperiaZ01Path(Context context, String path) {
        saveLiveWallpaperValue(context, "xperiaz01_wallpaper_path", path);
    }

    /** The second wave wallpaper's folder, under the store folder. */
    public static void saveXperiaZ02Path(Context context, String path) {
        saveLiveWallpaperValue(context, "xperiaz02_wallpaper_path", path);
    }

    /** The third wave wallpaper's folder, under the store folder. */
    public static void saveXperiaZ03Path(Context context, String path) {
        saveLiveWallpaperValue(context, "xperiaz03_wallpaper_path", path);
    }

    /** The particle wallpaper's folder, under the store folder. */
    public static void saveParticlePath(Context context, String path) {
        saveLiveWallpaperValue(context, "particle_wallpaper_path", path);
    }

    /** The space wallpaper's name (its folder in the store's LiveWallpaper folder). */
    public static void saveSpaceConfig(Context context, String name) {
        saveLiveWallpaperValue(context, "space_wallpaper_name", name);
    }

    /**
     * The water ripple's mask and background (under the store folder, as RippleWallpaper reads
     * them): a running ripple wallpaper reloads them, else the ripple wallpaper is offered.
     */
    public static void saveWaterRipplePaths(Context context, String maskPath, String backgroundPath) {
        context.getApplicationContext().getSharedPreferences(LIVE_WALLPAPER_PREFS, 4).edit()
                .putString("water_ripple_wallpaper_mask_path", maskPath)
                .putString("water_ripple_wallpaper_background_path", backgroundPath).commit();
        Intent intent = new Intent("action_change_wave_wallpaper");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Whether the live wallpaper on the screen is the service of that class name. */
    public static boolean isLiveWallpaperActive(Context context, String serviceClassName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(serviceClassName);
    }

    /**
     * Opens the system's preview of the live wallpaper service to set it; a running one already
     * reads its new choice, so nothing opens then.
     */
    public static void setLiveWallpaper(Context context, Class<?> serviceClass) {
        if (isLiveWallpaperActive(context, serviceClass.getName())) {
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, serviceClass));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
