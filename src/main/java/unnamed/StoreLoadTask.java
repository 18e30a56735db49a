package unnamed;

import android.os.AsyncTask;

import com.evmeria.store.wallpaper3dStoreMain;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the 3D wallpaper store's list (the 3D wallpapers of the kept wallpaper config) in the
 * background, then hands it to the store's grid and tells the store's handler so it closes its
 * loading dialog. The store is held weakly; a store that has gone gets nothing.
 */
public final class StoreLoadTask extends AsyncTask<Void, Void, ArrayList<WallpaperItem>> {
    public MessageHandler host;
    public WeakReference<wallpaper3dStoreMain> ref;
    public ArrayList<WallpaperItem> result;

    @Override
    protected ArrayList<WallpaperItem> doInBackground(Void... params) {
        return ThemeProvider.load3dWallpapers();
    }

    @Override
    protected void onPostExecute(ArrayList<WallpaperItem> items) {
        result = items;
        wallpaper3dStoreMain store = ref == null ? null : ref.get();
        if (store != null && host != null) {
            store.showWallpapers(items);
            host.sendEmptyMessage(0);
        }
    }
}
