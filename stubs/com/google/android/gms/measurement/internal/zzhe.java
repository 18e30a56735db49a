// Stand-in for a stored long of the measurement SDK (analytics internals, obfuscated), kept in memory.
package com.google.android.gms.measurement.internal;

public final class zzhe {
    private long value;

    public long a() {
        return value;
    }

    public void b(long newValue) {
        value = newValue;
    }
}
