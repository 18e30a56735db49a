// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); l() marks it
// initialized, nothing is uploaded.
package com.google.android.gms.measurement.internal;

public class zznn {
    public final zzpg controller;
    /** The stored first-open time. */
    public final zzhe i = new zzhe();
    private boolean initialized;

    public zznn(zzpg controller) {
        this.controller = controller;
    }

    public void l() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        controller.s++;
    }
}
