/*
 * Thin wrapper that forwards to the PreferenceStore obtained for a context: r builds it, d is a
 * static name lookup, and k writes a boolean under a name and key.
 */
package oa;

import android.content.Context;

import unnamed.PreferenceStore;

/** The preference store under the short names ChoseAppsActivity calls. */
public final class c {
    private final PreferenceStore store;

    private c(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Each call builds a new wrapper around whatever getInstance returns.
     */
    public static c r(Context context) {
        return new c(PreferenceStore.getInstance(context));
    }

    public static String d(Context context) {
        return PreferenceStore.getPreferencesName(context);
    }

    public void k(String name, String key, boolean value) {
        store.putBoolean(name, key, value);
    }
}
