// Stand-in for Play Billing's internal logger (obfuscated zzc, not served): warnings go to logcat.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzc {
    private zzc() {
    }

    /** Logs that the listener of the tagged component threw. */
    public static void h(String tag) {
        Log.w(tag, "The billing listener threw an exception");
    }
}
