// Stand-in for com.google.android.gms.common.internal.Preconditions (Play services base, not served as a jar
// here): g is its null check (checkNotNull).
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference; a null one throws NullPointerException. */
    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
