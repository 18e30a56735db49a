package c.h.e;

import android.content.Context;

/**
 * Writes values into a named preferences file.
 */
public class a {
    private static a sInstance;
    private final Context mContext;

    private a(Context context) {
        mContext = context.getApplicationContext();
    }

    public static a C(Context context) {
        if (sInstance == null) {
            sInstance = new a(context);
        }
        return sInstance;
    }

    public void r(String prefName, String key, boolean value) {
        mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
