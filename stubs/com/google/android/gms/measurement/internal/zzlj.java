// Stand-in for the measurement SDK's lifecycle component (analytics internals, inert): its app (b)
// and the pending trigger task (m); j/k are its thread checks.
package com.google.android.gms.measurement.internal;

import unnamed.TriggerTask;

public final class zzlj {
    public Object b;
    public TriggerTask m;

    public void j() {
    }

    public void k() {
    }
}
