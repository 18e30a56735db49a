/*
 * Applies a downloaded item as the live wallpaper, picking the kind from actionType: 0 bezier
 * clock, 1 particle, 2 XperiaZ02, anything else space. Each branch first checks that the item's
 * file exists and does nothing otherwise. When it exists, the branch stores the item's name or
 * path through shared preferences and ColorStateListUtils, then hands the matching wallpaper
 * service class to ColorStateListUtils.setLiveWallpaper.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;

import java.io.File;

public final class ItemDownloadLambda implements Runnable {
    public final int actionType;
    public final WallpaperAdapter wallpaperInfo;
    public final WallpaperItem2 fileInfo;

    public ItemDownloadLambda(WallpaperAdapter wallpaperInfo, WallpaperItem2 fileInfo, int actionType) {
        this.actionType = actionType;
        this.wallpaperInfo = wallpaperInfo;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void run() {
        WallpaperItem2 fileInfo = this.fileInfo;
        WallpaperAdapter wallpaperInfo = this.wallpaperInfo;
        // Arrow cases do not fall through, so exactly one branch runs per call.
        switch (actionType) {
            case 0 -> {
                final Context context = wallpaperInfo.context;
                final String bezierClockLiveWallpaperName = fileInfo.localPath;
                // Case 0 checks fileName as a full path. Cases 1 and 2 look it up under
                // KKStoreTabHostActivity.storePath.
                if (new File(bezierClockLiveWallpaperName).exists()) {
                    // commit() writes the preference synchronously, so the name is stored before
                    // the path is saved and the service is switched.
                    final String bezierClockLiveWallpaperName2 = fileInfo.name;
                    context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4)
                            .edit()
                            .putString("bezier_clock_live_wallpaper_name", bezierClockLiveWallpaperName2)
                            .commit();
                    ColorStateListUtils.saveBezierClockPath(context, bezierClockLiveWallpaperName);
                    // The service is set last, after its settings are saved.
                    ColorStateListUtils.setLiveWallpaper(context, BezierWallpaperService.class);
                }
            }
            case 1 -> {
                final Context context2 = wallpaperInfo.context;
                final String particleUrl = fileInfo.localPath;
                // The local path is treated as a file name relative to the store directory, both
                // for the existence check and for saveParticlePath.
                final String particleName = particleUrl;
                if (new File(KKStoreTabHostActivity.storePath + File.separator + particleName).exists()) {
                    final String particleLiveWallpaperName = fileInfo.name;
                    context2.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4)
                            .edit()
                            .putString("particle_wallpaper_name", particleLiveWallpaperName).commit();
                    ColorStateListUtils.saveParticlePath(context2, particleName);
                    ColorStateListUtils.setLiveWallpaper(context2, ParticleWallpaperServices.class);
                }
            }
            case 2 -> {
                final Context context3 = wallpaperInfo.context;
                final String xperiaZ02Url = fileInfo.localPath;
                final String xperiaZ02Name = xperiaZ02Url;
                // Unlike the first two branches, no name preference is written here; only the path
                // is saved.
                if (new File(KKStoreTabHostActivity.storePath + File.separator + xperiaZ02Name).exists()) {
                    ColorStateListUtils.saveXperiaZ02Path(context3, xperiaZ02Name);
                    ColorStateListUtils.setLiveWallpaper(context3, XperiaZ02WallpaperServices.class);
                }
            }
            // This branch reads resourcePath and resourceName instead of localPath and name: the
            // path decides whether the file exists, and the name is what gets saved.
            default -> {
                final Context context4 = wallpaperInfo.context;
                final String outPath = fileInfo.resourcePath;
                if (new File(outPath).exists()) {
                    final String bonusfile = fileInfo.resourceName;
                    ColorStateListUtils.saveSpaceConfig(context4, bonusfile);
                    ColorStateListUtils.setLiveWallpaper(context4, SpaceWallpaperServices.class);
                }
            }
        }
    }
}
