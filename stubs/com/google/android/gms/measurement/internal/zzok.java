// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); l() marks it
// initialized, nothing is uploaded. The other upload components' stand-ins extend it.
package com.google.android.gms.measurement.internal;

public class zzok {
    public final zzpg controller;

    protected boolean initialized;

    public zzok(zzpg controller) {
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
