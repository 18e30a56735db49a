package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.evmeria.store.wallpaper3dStoreMain;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the 3D wallpaper store's list (the saved picture URLs, picURL_0..picURL_size-1) in the
 * background, then tells the store's handler so it closes its loading dialog. The store is held
 * weakly; a store that has gone gets nothing.
 */
public final class StoreLoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
    public MessageHandler host;
    public WeakReference<wallpaper3dStoreMain> ref;
    public ArrayList<String> result;

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        ArrayList<String> urls = new ArrayList<>();
        wallpaper3dStoreMain store = ref == null ? null : ref.get();
        if (store == null) {
            return urls;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(store);
        int size = prefs.getInt("picURL_size", 0);
        for (int i = 0; i < size && !isCancelled(); i++) {
            String url = prefs.getString("picURL_" + i, null);
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }

    @Override
    protected void onPostExecute(ArrayList<String> urls) {
        result = urls;
        if (ref != null && ref.get() != null && host != null) {
            host.sendEmptyMessage(0);
        }
    }
}
