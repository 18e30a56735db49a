// Stand-in for the measurement SDK's service client (analytics internals, obfuscated): there is no measurement
// service on this device, so it never connects and queued calls are dropped.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

public class zznl {
    /** The measurement core. */
    public final Object b;

    public zznl(zzic app) {
        this.b = app;
    }

    /** Thread check (passes). */
    public void j() {
    }

    /** Initialized check (passes). */
    public void k() {
    }

    /** Whether the service is connected (never). */
    public boolean q() {
        return false;
    }

    /** The app's metadata for a service call. */
    public zzr z(boolean withGmpId) {
        return null;
    }

    /** A call for the service: dropped, there is none. */
    public void x(Runnable call) {
    }

    /** The service disconnected. */
    public void u(ComponentName name) {
    }
}
