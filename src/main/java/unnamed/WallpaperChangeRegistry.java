/*
 * State is static: the callback list and sContext, which doubles as the mark that the receiver is
 * registered. The first register registers it with the application context; the unregister that
 * empties the list unregisters it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Tells each registered callback when the system wallpaper changes. The receiver is registered
 * while any callback is.
 */
public final class WallpaperChangeRegistry {
    private static final ArrayList<WallpaperChangeCallback> sCallbacks = new ArrayList<>();
    private static Context sContext;

    private static final BroadcastReceiver sReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A copy is walked so a callback may unregister itself during the loop without a
            // ConcurrentModificationException.
            for (WallpaperChangeCallback callback : new ArrayList<>(sCallbacks)) {
                callback.onWallpaperChange();
            }
        }
    };

    public static void register(Context context, WallpaperChangeCallback callback) {
        // Duplicates are skipped, so one unregister always removes a callback.
        if (!sCallbacks.contains(callback)) {
            sCallbacks.add(callback);
        }
        if (sContext == null) {
            // The application context keeps the registration from holding an activity.
            sContext = context.getApplicationContext();
            sContext.registerReceiver(sReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        }
    }

    public static void unregister(WallpaperChangeCallback callback) {
        sCallbacks.remove(callback);
        // The sContext check keeps unregisterReceiver from being called for a receiver that is not
        // registered, which throws.
        if (sCallbacks.isEmpty() && sContext != null) {
            sContext.unregisterReceiver(sReceiver);
            sContext = null;
        }
    }
}
