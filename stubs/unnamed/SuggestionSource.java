// Stand-in for AppCompat's CursorAdapter as SearchView holds it (not served): the suggestions cursor.
package unnamed;

import android.database.Cursor;

public class SuggestionSource {
    private Cursor cursor;

    /** Replaces the cursor, closing the old one. */
    public void changeCursor(Cursor next) {
        Cursor old = cursor;
        cursor = next;
        if (old != null && old != next) {
            old.close();
        }
    }
}
