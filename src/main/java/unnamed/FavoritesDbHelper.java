package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launch history database: one "favorite" row per launched component, with its launch count and last launch.
 * Its "favorites" table holds the home screen's items (apps, folders and what is in them, widgets) where the user
 * left them; ModelWriter writes it and LauncherModel loads it.
 */
public final class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, componentname TEXT,"
                + " package TEXT, installed INTEGER DEFAULT 1, count INTEGER DEFAULT 0, lastAccess INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                + " rank INTEGER, appWidgetId INTEGER, appWidgetProvider TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
