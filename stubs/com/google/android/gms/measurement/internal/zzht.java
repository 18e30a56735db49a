// Stand-in for the measurement SDK's core handle (analytics internals, obfuscated): the core object `b`.
package com.google.android.gms.measurement.internal;

public class zzht {
    public final Object b;

    public zzht(zzic app) {
        this.b = app;
    }
}
