package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;

/**
 * Battery widget: a heart filled to the level, the level in percent and the charging state.
 * DispatchReceiver type 6 hands it each battery change.
 */
public final class HeartBatteryWidgetView extends ShapeBatteryWidgetView {
    public final DispatchReceiver receiver = new DispatchReceiver(6, this);

    public HeartBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, R.drawable.lib_heart_battery_bg, 0xFFEF5350);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_heart_battery);
    }
}
