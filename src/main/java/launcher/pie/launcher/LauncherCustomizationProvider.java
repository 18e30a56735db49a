package launcher.pie.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.Map;

import launcher.pie.launcher.setting.data.SettingData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PreferenceStore;

/**
 * The launcher's customization provider (authority "<package>.grid_control"), which the picker's
 * option managers write and read: content://authority/<key> holds one text value (the picker
 * sends it as "name" or "string_value"), kept under that key in the launcher's preferences; a
 * query gives one row with the value, none while nothing is stored. Where nothing is stored the
 * launcher answers what it has: "icon_back_name" the icon backs of its theme. "list_options"
 * lists the home screen's grids ("rows x columns") with the one in use, "default_grid" takes one
 * of them, and "icon_shape_name" (the chosen shapes) makes the first one the icons' shape. Each
 * change is told to the provider's observers (the home screen).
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
        String key = uri.getLastPathSegment();
        if ("list_options".equals(key)) {
            MatrixCursor grids = new MatrixCursor(new String[] {"name", "rows", "cols", "is_default"});
            String current = InvariantDeviceProfile.getGridName(getContext());
            for (String grid : InvariantDeviceProfile.getGridNames(getContext())) {
                int[] size = InvariantDeviceProfile.parseGrid(grid);
                grids.addRow(new Object[] {grid, size[0], size[1], grid.equals(current) ? 1 : 0});
            }
            return grids;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        String value = prefs().getString(key, null);
        if (value == null && "icon_back_name".equals(key)) {
            value = themeIconBacks();
        }
        if (value != null) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    /** The icon backs of the launcher's icon theme, in the form the picker reads; null when it has none. */
    private String themeIconBacks() {
        launcher.pie.launcher.theme.LauncherThemeUtil theme = LauncherAppState.getInstance(getContext()).getIconCache().getThemeUtil();
        if (theme.mIconBacks.isEmpty()) {
            return null;
        }
        JSONArray backs = new JSONArray();
        try {
            for (int i = 0; i < theme.mIconBacks.size(); i++) {
                backs.put(new JSONObject().put("iconback_name", theme.mIconBacks.get(i)).put("iconback_scale", theme.mIconScale)
                        .put("iconback_offsetX", 0).put("iconback_offsetY", 0).put("iconback_index", i));
            }
        } catch (JSONException e) {
            return null;
        }
        return backs.toString();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            String value = String.valueOf(entry.getValue());
            if ("default_grid".equals(key) && !Arrays.asList(InvariantDeviceProfile.getGridNames(getContext())).contains(value)) {
                return 0;
            }
            prefs().edit().putString(key, value).commit();
            if ("icon_shape_name".equals(key)) {
                applyIconShape(value);
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return 1;
        }
        return 0;
    }

    /** The first of the chosen shapes (a JSON list of titles) becomes the icons' shape; "Default" the launcher's own. */
    private void applyIconShape(String shapes) {
        try {
            String title = new JSONArray(shapes).getJSONObject(0).getString("title");
            SettingData.setIconShapeString(getContext(), "Default".equals(title)
                    ? getContext().getString(R.string.icon_default_internal_shape) : title);
        } catch (JSONException e) {
            // not a list of shapes: the shape stays
        }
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
