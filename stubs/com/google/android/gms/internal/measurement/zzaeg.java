// Stand-in for com.google.android.gms.internal.measurement.zzaeg (Play measurement internals, not served as a jar
// here): the exception the measurement library throws for malformed data.
package com.google.android.gms.internal.measurement;

public class zzaeg extends Exception {
    public zzaeg() {
        super("Protocol message was malformed.");
    }
}
