package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;

import launcher.pie.launcher.R;

import unnamed.WidgetBroadcastReceiver;

/**
 * Battery widget: a bar filled in yellow to the level, the level in percent and the charging
 * state. WidgetBroadcastReceiver type 0 hands it each battery change.
 */
public final class BlackYellowBatteryWidgetView extends ShapeBatteryWidgetView {
    public final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(0, this);

    public BlackYellowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, R.drawable.lib_black_yellow_battery_bg, 0xFFFFD600);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_black_yellow_battery);
    }
}
