// Stand-in for a Play services measurement internal (analytics, not served; inert): the measurement service side a
// logging check is built for.
package com.google.android.gms.measurement.internal;

/** The measurement service part that owns a logging check; it holds nothing here. */
public class zzjs {
}
