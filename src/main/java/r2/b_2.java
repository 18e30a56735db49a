package r2;

import android.content.Context;

import launcher.pie.launcher.R;

import unnamed.PreferenceStore;

/** PreferenceStore under the short names SettingData and SettingsProvider call. */
public class b_2 extends PreferenceStore {

    public b_2(Context context) {
        super(context);
    }

    public static b_2 y(Context context) {
        return new b_2(context);
    }

    public static String d(Context context) {
        return getPreferencesName(context);
    }

    public boolean b(String name) {
        return getBoolean(name, "use_icon_shape", context.getResources().getBoolean(R.bool.use_icon_shape));
    }

    public int f(String name, String key) {
        return getInt(context.getResources().getInteger(R.color.folder_background_color_default), name, key);
    }

    public String i(int defResId, String name, String key) {
        return getStringResource(defResId, name, key);
    }

    public void n(String name, String key, boolean value) {
        putBoolean(name, key, value);
    }

    public void q(int value, String name, String key) {
        putInt(value, name, key);
    }

    public void u(String name, String key, String value) {
        putStringAndCommit(name, key, value);
    }
}
