// Stand-in for the measurement SDK's settings (analytics internals, obfuscated); inert.
package com.google.android.gms.measurement.internal;

public final class zzae {
}
