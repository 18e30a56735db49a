/*
 * Wraps the PreferenceStore from getInstance so a boolean can be stored by file name and key:
 * C(context) builds the wrapper, r(name, key, value) writes it.
 */
package c.h.e;

import android.content.Context;

import unnamed.PreferenceStore;

/** The preference store under the short names LauncherBootReceiver calls. */
public final class a {
    private final PreferenceStore store;

    private a(PreferenceStore store) {
        this.store = store;
    }

    public static a C(Context context) {
        return new a(PreferenceStore.getInstance(context));
    }

    public void r(String name, String key, boolean value) {
        store.putBoolean(name, key, value);
    }
}
