// Stand-in for the measurement SDK's app metadata (analytics internals, inert).
package com.google.android.gms.measurement.internal;

public final class zzr {
}
