/*
 * Keeps one store per application context, opening each preferences file once and holding one
 * editor per file name for the store's whole life. Reads go straight to the cached file. Each put
 * stages its value on the shared editor and then writes it, so anything staged earlier by
 * removeKey or putEditorValue goes out too. The palette constructor leaves the context null, so a
 * store built that way cannot open files.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.HashMap;
import java.util.Set;

/**
 * The preference store: one shared instance, each preferences file opened once and one editor
 * kept per file, so staged edits (putEditorValue, removeKey) go out with the next write.
 */
public class PreferenceStore {
    /**
     * Replaced whenever a caller's application context differs from the stored one, so only the
     * latest store is kept.
     */
    private static PreferenceStore instance;
    public final Object context;
    /**
     * Keyed by file name; a file is opened in MODE_PRIVATE on first use and reused after that.
     */
    private final HashMap<String, SharedPreferences> cache = new HashMap<>();
    /**
     * Edits that are staged but not yet written stay on the cached editor and are written with the
     * next write to that file.
     */
    private final HashMap<String, SharedPreferences.Editor> editorCache = new HashMap<>();
    /** The five tonal palettes when this object is a palette style's spec (see PaletteStyle.spec). */
    public BillingCallbacks accent1;
    public BillingCallbacks accent2;
    public BillingCallbacks accent3;
    public BillingCallbacks neutral1;
    public BillingCallbacks neutral2;

    PreferenceStore(Context context) {
        this.context = context.getApplicationContext();
    }

    PreferenceStore(BillingCallbacks accent1, BillingCallbacks accent2, BillingCallbacks accent3, BillingCallbacks neutral1, BillingCallbacks neutral2) {
        this.context = null;
        this.accent1 = accent1;
        this.accent2 = accent2;
        this.accent3 = accent3;
        this.neutral1 = neutral1;
        this.neutral2 = neutral2;
    }

    /** One store per application context (a process has one). */
    public static synchronized PreferenceStore getInstance(Context context) {
        // Compares by identity: an activity and a service of the same process share one
        // application context, so both get the same store.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public static PreferenceStore of(Context context) {
        return getInstance(context);
    }

    public static String getPreferencesName(Context context) {
        // For package "a.b" this gives "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }

    /** Stages a value of a listed type on the editor; null or any other type changes nothing. */
    public static void putEditorValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so the set's element type is not verified here.
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
    }

    private SharedPreferences prefs(String name) {
        SharedPreferences sharedPreferences = cache.get(name);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) context).getSharedPreferences(name, Context.MODE_PRIVATE);
            cache.put(name, sharedPreferences);
        }
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor(String name) {
        SharedPreferences.Editor editor = editorCache.get(name);
        if (editor == null) {
            editor = prefs(name).edit();
            editorCache.put(name, editor);
        }
        return editor;
    }

    /** Writes the staged edits: at once off the main thread, in the background on it. */
    public void applyEditor(String name) {
        write(getEditor(name));
    }

    private static void write(SharedPreferences.Editor editor) {
        // The main looper's thread decides the branch: commit blocks until the write is done,
        // while apply returns at once and writes in the background.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public int getInt(int defValue, String name, String key) {
        return prefs(name).getInt(key, defValue);
    }

    public String getString2(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public String getStringResource(int resId, String name, String key) {
        // The resource string is looked up on every call, even when the key exists, and serves
        // only as the default.
        return prefs(name).getString(key, ((Context) context).getResources().getString(resId));
    }

    public void putBoolean(String name, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(name);
        putEditorValue(editor, key, value);
        write(editor);
    }

    public void putInt(int value, String name, String key) {
        SharedPreferences.Editor editor = getEditor(name);
        putEditorValue(editor, key, value);
        write(editor);
    }

    public void putStringAndCommit(String name, String key, String value) {
        SharedPreferences.Editor editor = getEditor(name);
        putEditorValue(editor, key, value);
        write(editor);
    }

    /** Only stages the removal on the file's editor. */
    public void removeKey(String name, String key) {
        // Nothing is written until a put method or applyEditor runs for the same file name.
        getEditor(name).remove(key);
    }
}
