// Stand-in for the measurement SDK's session component (analytics internals, inert): its app (b),
// whether the app is in the background (e) and its engagement tracker (g).
package com.google.android.gms.measurement.internal;

import unnamed.EngagementTracker;

public final class zzoc {
    public Object b;
    public boolean e;
    public final EngagementTracker g = new EngagementTracker();

    public void j() {
    }
}
