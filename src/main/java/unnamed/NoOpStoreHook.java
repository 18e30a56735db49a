/*
 * An AdManager that never provides ads. It sets up empty place, id and list collections and a
 * priority source of "0". It reports no ad ready or available for any name and ignores preload and
 * show requests.
 */
package unnamed;

import android.view.ViewGroup;

import com.evmeria.store.wallpaper3dStoreMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import launcher.pie.launcher.Launcher;

public final class NoOpStoreHook extends AdManager {

    public NoOpStoreHook() {
        this.adsByPlace = new HashMap<>();
        this.adsById = new HashMap<>();
        this.adList = new ArrayList<>();
        this.prioritySource = "0";
        new LinkedList<>();
    }

    @Override
    public final boolean isAdReady(String placeName) {
        return false;
    }

    @Override
    public final void preloadAds(Launcher launcher) {
    }

    @Override
    public final void showAd(AdItem adDisplayer, wallpaper3dStoreMain wallpaper3dStoreMain, ViewGroup adContainer) {
    }

    @Override
    public final boolean hasAdFor(String path) {
        return false;
    }
}
