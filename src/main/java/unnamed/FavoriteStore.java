package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * The apps' launch history behind the drawer's recent and frequent rows, kept in the "favorite"
 * table (componentname, package, installed, count, lastAccess). refresh reads the installed rows,
 * each as a frequent entry and as a recent one (category 1), and tells the listeners.
 */
public class FavoriteStore {
    /** Latest opened first. */
    public static final Comparator<AppEntry> recentComparator = new EntryComparator(1);

    private static FavoriteStore sInstance;

    public final Context context;
    public final Object dbHelper;
    public final ArrayList<AppEntry> favorites = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();

    public static synchronized FavoriteStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FavoriteStore(context.getApplicationContext());
            TaskExecutor2.execute(new DispatchRunnable5(0, sInstance));
        }
        return sInstance;
    }

    public FavoriteStore(Context context) {
        this.context = context;
        this.dbHelper = new FavoritesDbHelper(context);
    }

    public AppEntry findEntry(ComponentName component) {
        synchronized (favorites) {
            for (AppEntry entry : favorites) {
                if (entry.category != 1L && component.equals(entry.component)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** Reloads the history from the table; with notify, the listeners hear of it on the main thread. */
    public void refresh(boolean notify) {
        ArrayList<AppEntry> loaded = new ArrayList<>();
        try (Cursor c = ((SQLiteOpenHelper) dbHelper).getReadableDatabase().query("favorite",
                new String[] {"_id", "componentname", "package", "count", "lastAccess"},
                "installed=?", new String[] {"1"}, null, null, null)) {
            while (c.moveToNext()) {
                ComponentName component = ComponentName.unflattenFromString(c.getString(1));
                if (component == null) {
                    continue;
                }
                for (long category = 0; category <= 1; category++) {
                    AppEntry entry = new AppEntry(component);
                    entry.id = c.getInt(0);
                    entry.packageName = c.getString(2);
                    entry.count = c.getInt(3);
                    entry.lastAccess = c.getLong(4);
                    entry.category = category;
                    loaded.add(entry);
                }
            }
        } catch (RuntimeException e) {
            Log.e("FavoriteStore", "Cannot read the launch history", e);
            return;
        }
        synchronized (favorites) {
            favorites.clear();
            favorites.addAll(loaded);
        }
        if (notify) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (Object listener : new ArrayList<>(listeners)) {
                    ((AppChangeListener) listener).onRecentChange();
                    ((AppChangeListener) listener).onAppInstallChange();
                }
            });
        }
    }

    /** A failed wallpaper step of the picker that holds this store: logged. */
    public void reportError(Throwable throwable) {
        Log.e("FavoriteStore", "Wallpaper operation failed", throwable);
    }
}
