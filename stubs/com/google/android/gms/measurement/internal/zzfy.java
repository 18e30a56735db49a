// Stand-in for the measurement SDK's config flag table (analytics internals, inert): each flag is a
// zzfx with its default value; O0 (batch upload scheduling) off, E (upload latency) and v0 (trigger
// URI age limit) 0 = none.
package com.google.android.gms.measurement.internal;

public final class zzfy {
    public static final zzfx O0 = new zzfx(Boolean.FALSE);
    public static final zzfx E = new zzfx(Long.valueOf(0L));
    public static final zzfx v0 = new zzfx(Long.valueOf(0L));

    private zzfy() {
    }
}
