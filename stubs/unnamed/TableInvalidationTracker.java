// Stand-in for AndroidX Room's InvalidationTracker (not served): SQLite triggers mark changed tables in a
// temporary log table; a refresh reads the marks and tells the observers of those tables.
package unnamed;

import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class TableInvalidationTracker {
    /** Counts the observers of each table; a count going 0 -> 1 means triggers must be added. */
    public static final class ObservedTables {
        final long[] counts;
        boolean needsSync;

        ObservedTables(int size) {
            counts = new long[size];
        }

        public synchronized boolean onAdded(int... ids) {
            boolean changed = false;
            for (int id : ids) {
                if (counts[id]++ == 0) {
                    changed = true;
                    needsSync = true;
                }
            }
            return changed;
        }
    }

    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};

    public final TrackedDatabase database;
    private final String[] tableNames;
    public final Map tableIdLookup = new HashMap();
    public final Map observerMap = new LinkedHashMap();
    public final Set observers = observerMap.entrySet();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObservedTables observedTableTracker;
    public SQLiteStatement cleanupStatement;
    private volatile boolean initialized;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Runnable refreshRunnable = new DispatchRunnable7(0, this);

    public TableInvalidationTracker(TrackedDatabase database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
        for (int i = 0; i < tableNames.length; i++) {
            tableIdLookup.put(tableNames[i].toLowerCase(Locale.US), i);
        }
        observedTableTracker = new ObservedTables(tableNames.length);
    }

    /** Creates the log table once the database is open. */
    public void internalInit(SqliteDatabaseWrapper db) {
        synchronized (this) {
            if (initialized) {
                return;
            }
            db.execSql("PRAGMA temp_store = MEMORY;");
            db.execSql("PRAGMA recursive_triggers='ON';");
            db.execSql("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            syncTriggers(db);
            cleanupStatement = db.database.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized && database.isOpen();
    }

    /** Room resolves views to their tables; this stand-in has no views. */
    public String[] resolveViews(String[] names) {
        return names;
    }

    /** Adds the marking triggers for every observed table. */
    public void syncTriggers(SqliteDatabaseWrapper db) {
        // Room skips this work when called inside an open transaction or when nothing needs
        // syncing, runs it in its own transaction, and drops the triggers of tables no longer
        // observed. This stub only adds triggers, outside any transaction, on every call.
        synchronized (observedTableTracker) {
            for (int id = 0; id < tableNames.length; id++) {
                if (observedTableTracker.counts[id] == 0) {
                    continue;
                }
                db.execSql("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
                for (String trigger : TRIGGERS) {
                    db.execSql("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_" + trigger
                            + "` AFTER " + trigger + " ON `" + tableNames[id] + "` BEGIN UPDATE room_table_modification_log"
                            + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
                }
            }
            observedTableTracker.needsSync = false;
        }
    }
}
