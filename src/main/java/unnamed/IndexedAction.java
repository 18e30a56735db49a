package unnamed;

import android.database.Cursor;

/**
 * A step run in place, by kind: 16 fills the decoration loader's parser with the decorations the
 * launcher's provider holds now ("icon_decorator_name"; none when it has none).
 */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final IconLoadTask loader;

    public IndexedAction(int kind, IconLoadTask loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        IconOptionsParser parser = loader.parser;
        parser.options.clear();
        try (Cursor cursor = parser.context.getContentResolver().query(parser.store.buildUri("icon_decorator_name"), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                parser.options.addAll(IconOptionsParser.parseIconDecOptions(cursor.getString(0)));
            }
        } catch (RuntimeException e) {
            // No provider answers: the parser keeps no decorations.
        }
    }
}
