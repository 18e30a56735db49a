package com.evmeria.store;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.evmeria.store.view.WallpaperMainView;

import java.util.ArrayList;

import unnamed.DispatchRunnable4;
import unnamed.LoadingDialogHolder;
import unnamed.MessageHandler;
import unnamed.WallpaperItem;

/**
 * The 3D wallpaper store: the wallpaper grid, filled by a background load (StoreLoadTask) that gives up after ten
 * seconds; a tap on a wallpaper opens its preview.
 * Ads shown in the store use it as their activity.
 */
public class wallpaper3dStoreMain extends Activity {
    /** Whether prime wallpapers may be set without the prime screen. */
    public static boolean primeUnlocked;
    public MessageHandler messageHandler;
    public AsyncTask loadTask;
    public LoadingDialogHolder loadingDialog;
    public WallpaperMainView mainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView = new WallpaperMainView(this, null);
        setContentView(mainView);
        messageHandler = new MessageHandler(this);
        new DispatchRunnable4(22, this).run();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        messageHandler.removeCallbacksAndMessages(null);
        dismissLoading(this);
        super.onDestroy();
    }

    /** Shows the loaded 3D wallpapers in the grid. */
    public void showWallpapers(ArrayList<WallpaperItem> items) {
        mainView.getHomeRecyclerView().setAdapter(new WallpaperStoreAdapter(items));
    }

    /** Closes the store's loading dialog, if one is up. */
    public static void dismissLoading(wallpaper3dStoreMain store) {
        LoadingDialogHolder holder = store.loadingDialog;
        if (holder != null && holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
        store.loadingDialog = null;
    }
}
