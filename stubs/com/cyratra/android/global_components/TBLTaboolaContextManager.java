// Stand-in for com.cyratra.android.global_components.TBLTaboolaContextManager (news SDK, not served
// here): the application context of the running app.
package com.cyratra.android.global_components;

import android.app.ActivityThread;
import android.content.Context;

public final class TBLTaboolaContextManager {
    private static final TBLTaboolaContextManager INSTANCE = new TBLTaboolaContextManager();

    private TBLTaboolaContextManager() {
    }

    public static TBLTaboolaContextManager getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
