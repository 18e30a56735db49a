package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import com.evmeria.store.Wallpaper3dPreview;

/** Asks for the permission a step needs, then runs the step. */
public final class PermissionHelper {
    /** Request code of the wallpaper permission request. */
    public static final int REQUEST_WALLPAPER = 14;

    /**
     * Runs the callback now when the app may set wallpapers; otherwise asks for the permission and leaves the
     * callback with the preview, which runs it when the permission is granted.
     */
    public static void requestWallpaperPermission(Wallpaper3dPreview preview, PermissionCallback callback) {
        if (preview.checkSelfPermission(Manifest.permission.SET_WALLPAPER) == PackageManager.PERMISSION_GRANTED) {
            callback.run();
            return;
        }
        preview.pendingPermission = callback;
        preview.requestPermissions(new String[]{Manifest.permission.SET_WALLPAPER}, REQUEST_WALLPAPER);
    }
}
