package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Reads and writes named preference files. getPreferencesName is the app's default preferences
 * file, the one PreferenceManager.getDefaultSharedPreferences reads. getEditor keeps one editor
 * per file until applyEditor applies it.
 */
public class PreferenceStore {
    private static PreferenceStore sInstance;
    public final Context context;
    private final HashMap<String, SharedPreferences.Editor> mEditors = new HashMap<>();

    protected PreferenceStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceStore(context);
        }
        return sInstance;
    }

    public static PreferenceStore of(Context context) {
        return getInstance(context);
    }

    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public synchronized SharedPreferences.Editor getEditor(String name) {
        SharedPreferences.Editor editor = mEditors.get(name);
        if (editor == null) {
            editor = prefs(name).edit();
            mEditors.put(name, editor);
        }
        return editor;
    }

    public synchronized void applyEditor(String name) {
        SharedPreferences.Editor editor = mEditors.remove(name);
        if (editor != null) {
            editor.apply();
        }
    }

    public void removeKey(String name, String key) {
        getEditor(name).remove(key);
    }

    public static void putEditorValue(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void putEditorValue(SharedPreferences.Editor editor, String key, int value) {
        editor.putInt(key, value);
    }

    public void putStringAndCommit(String name, String key, String value) {
        prefs(name).edit().putString(key, value).commit();
    }

    public void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String name, String key) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public String getString2(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public String getStringResource(int defResId, String name, String key) {
        return prefs(name).getString(key, context.getString(defResId));
    }

    public int getInt(int defValue, String name, String key) {
        return prefs(name).getInt(key, defValue);
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }
}
