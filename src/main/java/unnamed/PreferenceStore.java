package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes and reads named shared preferences. getPreferencesName gives the name of the default
 * preferences, so values put here are read back through PreferenceManager's default preferences.
 */
public class PreferenceStore {
    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences.Editor getEditor(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public static void putEditorValue(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static void putEditorValue(SharedPreferences.Editor editor, String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putBoolean(String name, String key, boolean value) {
        getEditor(name).putBoolean(key, value).apply();
    }

    public void putInt(int value, String name, String key) {
        getEditor(name).putInt(key, value).apply();
    }

    public void putStringAndCommit(String name, String key, String value) {
        getEditor(name).putString(key, value).commit();
    }

    public void removeKey(String name, String key) {
        getEditor(name).remove(key).apply();
    }

    public boolean getBoolean(String name, String key, boolean def) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public int getInt(int def, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, def);
    }

    public String getStringResource(int defResId, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getString(key, context.getString(defResId));
    }
}
