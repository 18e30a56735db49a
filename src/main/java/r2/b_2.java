/*
 * Wraps the PreferenceStore obtained for a context and keeps that store's context for resource
 * lookups. y builds the wrapper, the readers fall back to defaults taken from the app's resources,
 * and the writers forward boolean, int and string values under a name and key.
 */
package r2;

import android.content.Context;

import launcher.pie.launcher.R;

import unnamed.PreferenceStore;

/** The preference store under the short names SettingData and SettingsProvider call. */
public final class b_2 {
    private final PreferenceStore store;
    private final Context context;

    private b_2(PreferenceStore store) {
        this.store = store;
        // The store's context is kept so that b and f can read their default values from
        // resources.
        this.context = (Context) store.context;
    }

    public static b_2 y(Context context) {
        return new b_2(PreferenceStore.getInstance(context));
    }

    public static String d(Context context) {
        return PreferenceStore.getPreferencesName(context);
    }

    public boolean b(String name) {
        return store.getBoolean(name, "use_icon_shape", context.getResources().getBoolean(R.bool.use_icon_shape));
    }

    public int f(String name, String key) {
        // The default comes from the integer resource R.color.folder_background_color_default and
        // goes first, ahead of name and key, unlike the boolean calls.
        return store.getInt(context.getResources().getInteger(R.color.folder_background_color_default), name, key);
    }

    public String i(int defResId, String name, String key) {
        return store.getStringResource(defResId, name, key);
    }

    public void n(String name, String key, boolean value) {
        store.putBoolean(name, key, value);
    }

    /**
     * The int value also comes before name and key here, matching getInt's argument order.
     */
    public void q(int value, String name, String key) {
        store.putInt(value, name, key);
    }

    public void u(String name, String key, String value) {
        store.putStringAndCommit(name, key, value);
    }
}
