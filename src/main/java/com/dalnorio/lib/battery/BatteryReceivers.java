package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import unnamed.MatrixUtils;

/**
 * Hands a widget the battery broadcasts while it is attached: its receiver is registered on attach
 * (the battery broadcast is sticky, so the current level comes at once) and unregistered on detach.
 */
public final class BatteryReceivers {
    public static void whileAttached(View view, BroadcastReceiver receiver) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                try {
                    MatrixUtils.registerReceiver(v.getContext(), receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, 2);
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                try {
                    v.getContext().unregisterReceiver(receiver);
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
