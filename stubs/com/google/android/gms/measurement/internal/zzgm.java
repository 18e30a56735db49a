// Stand-in for a Play services measurement internal (analytics, not served; inert): an event sink.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Takes an analytics event: app id, event name and parameters. */
public interface zzgm {
    void a(String appId, String name, Bundle params);
}
