// Stand-in for the measurement SDK's service connection (analytics internals, obfuscated): its client `c`.
package com.google.android.gms.measurement.internal;

public class zznf {
    public final zznl c;

    public zznf(zznl client) {
        this.c = client;
    }
}
