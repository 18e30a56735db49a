/*
 * Adapts an SQLiteDatabase to DatabaseHandle. Transactions, statement execution and close go
 * straight through. A query runs through rawQueryWithFactory, using a cursor factory made from the
 * query object and no bind arguments.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseWrapper implements DatabaseHandle {

    /**
     * One shared empty array, so a query never allocates an arguments array of its own.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final void close() {
        database.close();
    }

    public final Cursor query(NamedCallback query) {
        SqliteCursorFactory cursorFactory = new SqliteCursorFactory(query);
        String sql = query.getName();
        // No bind arguments are passed, so the SQL text must be complete on its own.
        String[] selectionArgs = NO_ARGS;
        return database.rawQueryWithFactory(
                cursorFactory,
                sql,
                selectionArgs,
                null
        );
    }

    public final Cursor query(String sql) {
        // Wraps plain SQL text in an EventQueue so it can follow the same factory-based path.
        return query(new EventQueue(15, sql, null));
    }

    /**
     * Per SQLiteDatabase, endTransaction commits only if this was called first; otherwise it rolls
     * back.
     */
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
}
