// Stand-in for the measurement SDK's config flag (analytics internals, obfuscated): a flag with its default
// value; there is no server config, so a(..) always gives the default.
package com.google.android.gms.measurement.internal;

public final class zzfx {
    private final Object defaultValue;

    public zzfx(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a(Object ignoredOverride) {
        return defaultValue;
    }
}
