// Stand-in for a Play services measurement internal (analytics, not served; inert): a protocol-buffer message.
package com.google.android.gms.internal.measurement;

/** A protocol-buffer message; j gives its encoded size as measured through the given schema. */
public abstract class zzacb {
    public abstract int j(Object schema);
}
