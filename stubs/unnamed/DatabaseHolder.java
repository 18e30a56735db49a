// Stand-in for AndroidX Room's RoomDatabase (not served): one SQLite database opened through a
// SQLiteOpenHelper, with its table invalidation tracker.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHolder {
    /** Opens the database on first use; A() and getWritable() give the writable connection. */
    public static final class OpenHelper {
        private final SQLiteOpenHelper helper;
        private SqliteDatabaseWrapper writable;

        OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public synchronized SqliteDatabaseWrapper getWritable() {
            if (writable == null) {
                writable = new SqliteDatabaseWrapper(helper.getWritableDatabase());
            }
            return writable;
        }

        public SqliteDatabaseWrapper A() {
            return getWritable();
        }

        synchronized boolean isOpen() {
            return writable != null && writable.database.isOpen();
        }
    }

    private final OpenHelper openHelper;

    protected DatabaseHolder(Context context, String name, int version) {
        openHelper = new OpenHelper(new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseHolder.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseHolder.this.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                DatabaseHolder.this.onOpen(new SqliteDatabaseWrapper(db));
            }
        });
    }

    protected abstract void onCreate(SQLiteDatabase db);

    /**
     * An upgrade does nothing unless a subclass overrides this, whereas Room throws when no
     * migration covers the version change.
     */
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    protected void onOpen(SqliteDatabaseWrapper db) {
    }

    public OpenHelper getOpenHelper() {
        return openHelper;
    }

    public boolean isOpen() {
        return openHelper.isOpen();
    }

    public abstract TableInvalidationTracker getInvalidationTracker();
}
