// Stand-in for AndroidX Room's RoomDatabase as its invalidation tracker sees it (not served): queries, the
// transaction state and the close lock.
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class TrackedDatabase extends DatabaseHolder {
    public boolean mWriteAheadLoggingEnabled;
    private final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    private final TableInvalidationTracker tracker;

    protected TrackedDatabase(Context context, String name, int version, String... tableNames) {
        super(context, name, version);
        tracker = new TableInvalidationTracker(this, tableNames);
    }

    @Override
    protected void onOpen(SqliteDatabaseWrapper db) {
        mWriteAheadLoggingEnabled = db.database.isWriteAheadLoggingEnabled();
        tracker.internalInit(db);
    }

    @Override
    public TableInvalidationTracker getInvalidationTracker() {
        return tracker;
    }

    /** Held (shared) while the database is used; close takes it exclusively. */
    public Lock getCloseLock() {
        return closeLock.readLock();
    }

    public boolean inTransaction() {
        return isOpen() && getOpenHelper().getWritable().database.inTransaction();
    }

    public Cursor query(EventQueue query) {
        return getOpenHelper().getWritable().query(query);
    }

    public void close() {
        Lock lock = closeLock.writeLock();
        lock.lock();
        try {
            if (isOpen()) {
                getOpenHelper().getWritable().close();
            }
        } finally {
            lock.unlock();
        }
    }
}
