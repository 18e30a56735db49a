/*
 * Builds standard SQLiteCursor objects and, before each one, passes the query to logger as new
 * ResultData(1, query).
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SqliteCursorFactory implements SQLiteDatabase.CursorFactory {
    public final NamedCallback logger;

    /**
     * @param logger called every time a query is executed
     */
    public SqliteCursorFactory(NamedCallback logger) {
        this.logger = logger;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        ResultData resultData = new ResultData(1, query);
        this.logger.onResult(resultData);

        // The db argument is not used; the cursor is built from driver, table and query alone.
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
