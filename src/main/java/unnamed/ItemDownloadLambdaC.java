/*
 * Runs after a download, with item paths resolved under the store folder. Kind 1 checks the local
 * file, saves its path and sets the XperiaZ01 wallpaper service. Every other kind saves both
 * paths, and only when both the local and the image file exist.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import java.io.File;

/**
 * After a live wallpaper download: kind 1 applies the first wave wallpaper, kind 0 saves the water
 * ripple's pictures; nothing happens when the downloaded files are missing.
 */
public final class ItemDownloadLambdaC implements Runnable {
    public final WallpaperAdapter adapter;
    public final WallpaperItem2 item;
    public final int kind;

    public ItemDownloadLambdaC(WallpaperAdapter adapter, WallpaperItem2 item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = adapter.context;
        // The separator is appended once, so each relative path is joined directly; a local path
        // of "a.mp4" under storePath "/s" becomes "/s/a.mp4".
        String root = KKStoreTabHostActivity.storePath + File.separator;
        if (kind == 1) {
            if (new File(root + item.localPath).exists()) {
                ColorStateListUtils.saveXperiaZ01Path(context, item.localPath);
                ColorStateListUtils.setLiveWallpaper(context, XperiaZ01WallpaperServices.class);
            }
            return;
        }
        if (new File(root + item.localPath).exists() && new File(root + item.imagePath).exists()) {
            ColorStateListUtils.saveWaterRipplePaths(context, item.localPath, item.imagePath);
        }
    }
}
