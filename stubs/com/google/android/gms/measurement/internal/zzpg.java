// Stand-in for the measurement SDK's upload controller (analytics internals, obfuscated): its parts are created
// and initialized once; with no measurement database or server nothing is ever uploaded.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MeasurementComponentHelper;
import unnamed.MeasurementDatabase;
import unnamed.MeasurementUploadDelegate;
import unnamed.MeasurementUploadHelper;

public class zzpg {
    public final zzht a;
    public MeasurementDatabase c;
    public MeasurementUploadDelegate d;
    public zzok e;
    public MeasurementComponentHelper f;
    public MeasurementUploadHelper h;
    public zznn i;
    public zzhk k;
    public final AtomicBoolean m = new AtomicBoolean(false);
    /** Parts expected and parts initialized. */
    public int r = 5;
    public int s;
    private final zzic app;
    /** The SDK core this controller belongs to (the same as app). */
    public final zzic l;
    private final zzal config = new zzal();

    public zzpg(zzic app) {
        this.app = app;
        this.l = app;
        this.a = new zzht(app);
    }

    /** The worker the controller runs on. */
    public zzhz e() {
        return app.g;
    }

    public zzgu b() {
        return app.f;
    }

    public Clock c() {
        return DefaultClock.getInstance();
    }

    public zzal f0() {
        return config;
    }

    /** Checks that a part exists. */
    public static void U(Object part) {
        if (part == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /** Starts the first upload pass: there is nothing to upload. */
    public void N() {
    }
}
