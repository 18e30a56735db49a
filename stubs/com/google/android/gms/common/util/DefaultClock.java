// Stand-in for com.google.android.gms.common.util.DefaultClock (Play services): the system clock.
package com.google.android.gms.common.util;

public class DefaultClock implements Clock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
