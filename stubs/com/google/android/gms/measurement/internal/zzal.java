// Stand-in for the measurement SDK's config reader (analytics internals, obfuscated): no server config, every
// flag gives its default.
package com.google.android.gms.measurement.internal;

public final class zzal {
    /** The measurement core this config belongs to. */
    public Object e;
    /** The app's measurement id (none). */
    public String d;

    /** Whether engagement is tracked by the service (no). */
    public boolean y() {
        return false;
    }

    public boolean u(String appId, zzfx flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public long r(String appId, zzfx flag) {
        Object value = flag.a(null);
        return value instanceof Long ? (Long) value : 0L;
    }
}
