// Stand-in for a Play services measurement internal (analytics, not served; inert): an immutable byte string.
package com.google.android.gms.internal.measurement;

/** Immutable bytes written as a length-delimited field. */
public class zzacr {
    private final byte[] bytes;

    public zzacr(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
