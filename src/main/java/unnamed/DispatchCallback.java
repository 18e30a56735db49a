/*
 * onSet is the entry point: it reads the wallpaper selected in the fragment's recommend section
 * and passes a web wallpaper to showDownload, while any other one is set by setWallpaper on a new
 * worker thread. showDownload watches the dialog view model's loading flag and starts download on
 * a fresh thread whenever that flag turns true. download streams the bytes and posts progress,
 * state and failures back through the shared main-thread Handler. Both paths record the source in
 * setter's preferences when those exist, then post applyIconSettings, which runs only while the
 * fragment still has an activity.
 */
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

import com.android.customization.picker.dialog.DownloadDialogFragment;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.picker.CustomizationPickerFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Kind 11: the picker's answer to the set-wallpaper dialog: sets the recommended wallpaper the
 * user picked on the chosen destination (0 home, 1 lock, 2 both) off the main thread (a web one
 * downloaded with its progress shown), then applies the icon settings on it.
 */
public final class DispatchCallback {
    public final int kind;
    public final CustomizationPickerFragment fragment;
    /**
     * May be null, or hold null preferences; the wallpaper is then still set, but its source is
     * not recorded.
     */
    public final SourceType setter;
    public final boolean flag;

    public DispatchCallback(int kind, CustomizationPickerFragment fragment, SourceType setter, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.setter = setter;
        this.flag = flag;
    }

    public void onSet(final int destination) {
        // Read on the calling thread before any work starts, so the worker threads hold the
        // application context rather than the fragment's activity.
        final Context context = fragment.getActivity().getApplicationContext();
        // With no recommend section or no selection this is null; the worker then sets nothing but
        // still applies the icon settings.
        final WallpaperInfo wallpaper = fragment.recommendSection != null ? fragment.recommendSection.selectedWallpaper : null;
        final Handler main = new Handler(Looper.getMainLooper());
        if (wallpaper instanceof NetworkWallpaperInfo) {
            showDownload(context, (NetworkWallpaperInfo) wallpaper, destination, main);
            return;
        }
        // Decoding and WallpaperManager.setBitmap block on I/O, so they run off the main thread.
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
                // The fragment may have lost its activity while the thread ran; then nothing is
                // applied.
                if (fragment.getActivity() != null) {
                    fragment.applyIconSettings();
                }
            });
        }, "WallpaperSetter").start();
    }

    /**
     * A wallpaper from the web: its download shows in a DownloadDialogFragment (the progress, then
     * done or failed; Retry downloads again). Once it is down, and the dialog was not cancelled,
     * it is set and the icon settings applied.
     */
    private void showDownload(final Context context, final NetworkWallpaperInfo wallpaper, final int destination, final Handler main) {
        final DownloadDialogFragment dialog = new DownloadDialogFragment();
        // show only commits a fragment transaction, which runs later on the main thread, so the
        // view model is read in a posted task instead of right away.
        dialog.show(fragment.getParentFragmentManager(), "download_dialog");
        main.post(() -> {
            final DownloadViewModel model = dialog.viewModel;
            // loading turns true for the first try and for each Retry
            model.loading.observeForever(loading -> {
                if (Boolean.TRUE.equals(loading)) {
                    // Every true value starts a new thread that downloads from the first byte, so
                    // a Retry never resumes a partial download.
                    new Thread(() -> download(context, wallpaper, destination, dialog, main), "WallpaperDownload").start();
                }
            });
            // This first true value fires the observer above and starts the first download.
            model.loading.setValue(Boolean.TRUE);
        });
    }

    private void download(Context context, NetworkWallpaperInfo wallpaper, int destination, DownloadDialogFragment dialog, Handler main) {
        DownloadViewModel model = dialog.viewModel;
        try {
            java.net.URLConnection connection = new URL(wallpaper.uri.toString()).openConnection();
            // This is -1 when the server sends no length; the progress then stays at 0 throughout.
            int length = connection.getContentLength();
            java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, read);
                    // Example: 4096 of 16384 bytes gives 100 * 4096 / 16384 = 25. The long
                    // multiplication keeps 100 times a large size from overflowing int.
                    final int progress = length > 0 ? (int) (100L * data.size() / length) : 0;
                    main.post(() -> {
                        // The first chunk sets loading to false, which marks the download as under
                        // way instead of waiting to start.
                        model.loading.setValue(Boolean.FALSE);
                        model.progress.setValue(progress);
                    });
                }
            }
            // The whole image is held in memory and decoded once complete; a null bitmap means the
            // bytes are not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.toByteArray(), 0, data.size());
            if (bitmap == null) {
                throw new IOException("Not an image: " + wallpaper.uri);
            }
            main.post(() -> model.state.setValue(DownloadState.COMPLETE));
            // If the dialog was cancelled and removed while downloading, the wallpaper is not set
            // and the icon settings are not applied.
            if (!dialog.isAdded()) {
                return;
            }
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, flagsOf(destination));
            if (setter != null && setter.preferences != null) {
                setter.preferences.setWallpaperSource(destination, String.valueOf(wallpaper.uri));
            }
            main.post(() -> {
                if (fragment.getActivity() != null) {
                    fragment.applyIconSettings();
                }
            });
        } catch (IOException | RuntimeException e) {
            // Network, decode and set failures all end in loading false and state FAILED, the
            // state whose dialog button offers Retry.
            Log.e("WallpaperSetter", "Unable to download wallpaper", e);
            main.post(() -> {
                model.loading.setValue(Boolean.FALSE);
                model.state.setValue(DownloadState.FAILED);
            });
        }
    }

    /**
     * Example: 0 gives FLAG_SYSTEM and 1 gives FLAG_LOCK; any other value, 2 included, gives both
     * flags.
     */
    private static int flagsOf(int destination) {
        return destination == 0 ? WallpaperManager.FLAG_SYSTEM
                : destination == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
    }

    /**
     * Only these two wallpaper types carry a uri; every other type gives null.
     */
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
        // Without a uri there is nothing to set, so the method returns without error.
        if (uri == null) {
            return;
        }
        Bitmap bitmap;
        String scheme = uri.getScheme();
        // Web uris are read straight over the network; every other scheme, such as content or
        // file, goes through the content resolver.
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
        // decodeStream returns null for data it cannot decode; that case becomes an IOException
        // for the caller to log.
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, flagsOf(destination));
    }
}
