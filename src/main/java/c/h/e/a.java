package c.h.e;

import android.content.Context;

import unnamed.PreferenceStore;

/** PreferenceStore under the short names LauncherBootReceiver calls. */
public class a extends PreferenceStore {

    public a(Context context) {
        super(context);
    }

    public static a C(Context context) {
        return new a(context);
    }

    public void r(String name, String key, boolean value) {
        putBoolean(name, key, value);
    }
}
