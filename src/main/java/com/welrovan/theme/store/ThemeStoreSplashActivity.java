package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.DispatchRunnable5;

/**
 * The theme store's entry screen: shows a plain splash, then opens the store tabs with the
 * extras it was started with and closes itself. The splash waits one second only on the first
 * start in a process.
 */
public class ThemeStoreSplashActivity extends Activity {
    /** 0 until the splash has been shown once in this process. */
    public static int stateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(0xFF3F51B5);
        setContentView(splash);
        long delay = stateFlag == 0 ? 1000L : 0L;
        stateFlag = 1;
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable5(12, this), delay);
    }
}
