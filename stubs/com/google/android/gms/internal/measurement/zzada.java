// Stand-in for a Play services measurement internal (analytics, not served; inert): a protocol-buffer output.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;

/** Writes protocol-buffer tags, varints and length-delimited fields to a stream. */
public class zzada {
    /** The field writer that wraps this output. */
    public Object a;
    private final OutputStream out;

    public zzada(OutputStream out) {
        this.out = out;
    }

    /** Writes the tag of field number with the wire type. */
    public void f(int number, int wireType) throws IOException {
        v(number << 3 | wireType);
    }

    /** Writes an unsigned varint. */
    public void v(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            out.write(value & 0x7f | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void r(int number, zzacr bytes) throws IOException {
        f(number, 2);
        v(bytes.size());
        out.write(bytes.toByteArray());
    }

    public void q(int number, zzafc field) throws IOException {
        r(number, field.bytes);
    }
}
