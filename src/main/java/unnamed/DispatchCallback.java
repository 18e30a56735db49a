package unnamed;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.CustomizationPickerFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Kind 11: the picker's answer to the set-wallpaper dialog: sets the recommended wallpaper the
 * user picked on the chosen destination (0 home, 1 lock, 2 both) off the main thread, then applies
 * the icon settings on it.
 */
public final class DispatchCallback {
    public final int kind;
    public final CustomizationPickerFragment fragment;
    public final SourceType setter;
    public final boolean flag;

    public DispatchCallback(int kind, CustomizationPickerFragment fragment, SourceType setter, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.setter = setter;
        this.flag = flag;
    }

    public void onSet(final int destination) {
        final Context context = fragment.getActivity().getApplicationContext();
        final WallpaperInfo wallpaper = fragment.recommendSection != null ? fragment.recommendSection.selectedWallpaper : null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (wallpaper != null) {
                try {
                    setWallpaper(context, wallpaper, destination);
                    if (setter != null && setter.preferences != null) {
                        setter.preferences.setWallpaperSource(destination, String.valueOf(uriOf(wallpaper)));
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e("WallpaperSetter", "Unable to set wallpaper", e);
                }
            }
            main.post(() -> {
                if (fragment.getActivity() != null) {
                    fragment.applyIconSettings();
                }
            });
        }, "WallpaperSetter").start();
    }

    private static Uri uriOf(WallpaperInfo wallpaper) {
        if (wallpaper instanceof NetworkWallpaperInfo) {
            return ((NetworkWallpaperInfo) wallpaper).uri;
        }
        if (wallpaper instanceof ImageWallpaperInfo) {
            return ((ImageWallpaperInfo) wallpaper).uri;
        }
        return null;
    }

    /** Decodes the wallpaper's image (from the web or the device) and sets it on the destination. */
    static void setWallpaper(Context context, WallpaperInfo wallpaper, int destination) throws IOException {
        Uri uri = uriOf(wallpaper);
        if (uri == null) {
            return;
        }
        Bitmap bitmap;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            try (InputStream in = new URL(uri.toString()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            ContentResolver resolver = context.getContentResolver();
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        int which = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
    }
}
