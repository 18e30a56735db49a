// Stand-in for the measurement SDK's core object (analytics internals, obfuscated): holds the app context and
// the SDK's parts; the static m/k/l/j checks that a part was created. Nothing is measured or sent.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import unnamed.MeasurementPrefs;

public class zzic {
    public final Context a;
    public final zzal d = new zzal();
    public MeasurementPrefs e;
    public final zzgu f = new zzgu();
    public final zzhz g = new zzhz();
    public zzpp i;
    public final Object k = new Object();
    public zzlj m;
    /** The batch-upload scheduler; nothing is uploaded here. */
    public final UploadScheduler u = new UploadScheduler();
    private zznl serviceClient;

    public zzic(Context context) {
        this.a = context;
    }

    /** The client of the measurement service. */
    public zznl p() {
        if (serviceClient == null) {
            serviceClient = new zznl(this);
        }
        return serviceClient;
    }

    private static void check(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void m(Object part) {
        check(part);
    }

    public static void k(Object part) {
        check(part);
    }

    public static void l(Object part) {
        check(part);
    }

    public static void j(Object part) {
        check(part);
    }

    /** Schedules batch uploads after a minimum latency; there is no upload service here. */
    public static final class UploadScheduler {
        public void n(long minLatencyMillis) {
        }
    }
}
