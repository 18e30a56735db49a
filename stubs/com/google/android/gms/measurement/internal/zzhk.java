// Stand-in for a part of the measurement SDK's upload controller (analytics internals, obfuscated); inert.
package com.google.android.gms.measurement.internal;

public class zzhk {
    public final zzpg controller;

    public zzhk(zzpg controller) {
        this.controller = controller;
    }
}
