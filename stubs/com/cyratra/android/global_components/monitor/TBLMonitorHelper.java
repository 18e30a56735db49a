// Stand-in for com.cyratra.android.global_components.monitor.TBLMonitorHelper (news SDK, not served
// here): the SDK monitor app is never present, so monitoring stays off.
package com.cyratra.android.global_components.monitor;

import android.content.Context;

public class TBLMonitorHelper {
    public void start(Context context, Object options) {
    }

    public void stop(Context context) {
    }

    public boolean isSdkMonitorEnabled() {
        return false;
    }

    public boolean isShouldMonitorNetwork() {
        return false;
    }
}
