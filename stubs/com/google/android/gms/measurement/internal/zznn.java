// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); l() marks it
// initialized, nothing is uploaded.
package com.google.android.gms.measurement.internal;

public class zznn extends zzok {
    /** The stored first-open time. */
    public final zzhe i = new zzhe();

    public zznn(zzpg controller) {
        super(controller);
    }
}
