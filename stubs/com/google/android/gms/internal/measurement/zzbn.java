// Stand-in for a Play services measurement internal (analytics, not served; inert): parcel helpers.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers for service calls. */
public final class zzbn {
    private zzbn() {
    }

    /** Writes a callback's binder (or null) into the request. */
    public static void c(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
