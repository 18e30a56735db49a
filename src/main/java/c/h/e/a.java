package c.h.e;

import android.content.Context;

import unnamed.PreferenceStore;

/**
 * The preference store under its short name: C gives the store, r writes a boolean.
 */
public class a extends PreferenceStore {
    private static a sInstance;

    private a(Context context) {
        super(context);
    }

    public static synchronized a C(Context context) {
        if (sInstance == null) {
            sInstance = new a(context);
        }
        return sInstance;
    }

    public void r(String name, String key, boolean value) {
        putBoolean(name, key, value);
    }
}
