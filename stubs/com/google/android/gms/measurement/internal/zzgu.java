// Stand-in for the measurement SDK's logger (analytics internals, obfuscated): one channel per level (g error,
// j/m/n/o info and debug); messages go to logcat under "FA".
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzgu {
    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void c(String message, Object first, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }

    public final Channel g = new Channel(Log.ERROR);
    public final Channel j = new Channel(Log.WARN);
    public final Channel m = new Channel(Log.DEBUG);
    public final Channel n = new Channel(Log.DEBUG);
    public final Channel o = new Channel(Log.VERBOSE);

    /** The log tag the channels write under. */
    public String t() {
        return "FA";
    }
}
