/*
 * Sets the item's live wallpaper if its file exists. Mode 0 checks localPath as given, stores it
 * as the hypno clock path and selects the Clock2 wallpaper service. Any other mode checks a path
 * built from the store path, File.separator and localPath. It then stores the raw localPath and
 * selects the XperiaZ03 service.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

public final class WallpaperCleanupTask implements Runnable {
    public final int             mode;
    public final WallpaperAdapter holder;
    public final WallpaperItem2      info;

    public WallpaperCleanupTask(WallpaperAdapter w, WallpaperItem2 t, int m) {
        this.mode = m;
        this.holder = w;
        this.info = t;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.holder;
        Context context = adapter.context;
        int mode = this.mode;
        WallpaperItem2 item = this.info;
        switch (mode) {
            case 0:
                // If the file is missing, nothing is changed and the task simply ends.
                if (new File(item.localPath).exists()) {
                    ColorStateListUtils.saveHypnoClockPath(context, item.localPath);
                    ColorStateListUtils.setLiveWallpaper(context, Clock2WallpaperService.class);
                }
                // Mode 0 always returns here, so it never reaches the store-path check.
                return;
        }
        StringBuilder builder = new StringBuilder().append(KKStoreTabHostActivity.storePath);
        // The existence check uses the joined path, but localPath alone is what gets saved.
        if (new File(PathBuilder.build(File.separator, item.localPath, builder)).exists()) {
            ColorStateListUtils.saveXperiaZ03Path(context, item.localPath);
            ColorStateListUtils.setLiveWallpaper(context, XperiaZ03WallpaperServices.class);
        }
    }
}
