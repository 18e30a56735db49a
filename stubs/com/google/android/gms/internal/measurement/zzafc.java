// Stand-in for a Play services measurement internal (analytics, not served; inert): a field kept in encoded form.
package com.google.android.gms.internal.measurement;

/** A message field held as its encoded bytes until read. */
public class zzafc {
    public final zzacr bytes;

    public zzafc(zzacr bytes) {
        this.bytes = bytes;
    }
}
