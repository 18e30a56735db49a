package launcher.pie.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

import unnamed.PreferenceStore;

/**
 * The launcher's customization provider (authority "<package>.grid_control"), which the picker's
 * option managers write and read: content://authority/<key> holds one text value (the picker
 * sends it as "name" or "string_value"), kept under that key in the launcher's preferences; a
 * query gives one row with the value, none while nothing is stored.
 */
public class LauncherCustomizationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences prefs() {
        Context context = getContext();
        return context.getSharedPreferences(PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        String value = prefs().getString(uri.getLastPathSegment(), null);
        if (value != null) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            prefs().edit().putString(uri.getLastPathSegment(), String.valueOf(entry.getValue())).apply();
            return 1;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
