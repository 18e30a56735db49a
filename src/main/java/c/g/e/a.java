package c.g.e;

import android.content.Context;

/**
 * Writes a setting into a named preference file: `a.A(context).w(a.e(context), key, value)`
 * stores into the launcher's default preferences.
 */
public final class a {
    private final Context context;

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    public static a A(Context context) {
        return new a(context);
    }

    /** The default preference file's name, e.g. "a.b_preferences" for package "a.b". */
    public static String e(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void w(String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
