// Stand-in for the measurement SDK's utilities (analytics internals, inert): the remote service
// version (W), whether a package uses server-side tagging (Q) and the trigger eligibility (I);
// nothing is available here.
package com.google.android.gms.measurement.internal;

public final class zzpp {
    public void j() {
    }

    public int W() {
        return 0;
    }

    public boolean Q(String packageName, Object appId) {
        return false;
    }

    public long I() {
        return 0L;
    }
}
