// Stand-in for a Play services measurement internal (analytics, not served; inert): a binder proxy base.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

/** Base of service proxies: c() gives a fresh request parcel, E0 sends it. No service runs here, so E0 only frees it. */
public class zzbl {
    public Parcel c() {
        return Parcel.obtain();
    }

    public void E0(Parcel request, int code) {
        request.recycle();
    }
}
