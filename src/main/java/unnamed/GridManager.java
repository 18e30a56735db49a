package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The launcher grid options manager, made once per process on the customization provider:
 * "list_options" lists the grids (name, rows, cols, ..., is_default), "default_grid" takes the
 * chosen one's name.
 */
public final class GridManager {
    public static GridManager instance;
    public final ProviderClient provider;

    public GridManager(ProviderClient provider) {
        this.provider = provider;
    }

    public boolean isAvailable() {
        return provider.isAvailable();
    }

    /** The grid names the launcher offers; empty without its provider. */
    public ArrayList<String> getOptions() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = provider.context.getContentResolver().query(provider.uriBuilder.buildUri("list_options"), null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } catch (RuntimeException e) {
            // no provider, or not a grid list
        }
        return names;
    }

    /** The name of the grid in use; null when unknown. */
    public String getDefaultGrid() {
        try (Cursor cursor = provider.context.getContentResolver().query(provider.uriBuilder.buildUri("list_options"), null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndexOrThrow("is_default")) != 0) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("name"));
                }
            }
        } catch (RuntimeException e) {
            // no provider, or not a grid list
        }
        return null;
    }

    /** Makes the named grid the launcher's; false when the launcher refuses it. */
    public boolean apply(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        try {
            return provider.context.getContentResolver().update(provider.uriBuilder.buildUri("default_grid"), values, null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
