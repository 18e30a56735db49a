package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;

import launcher.pie.launcher.R;

import unnamed.WidgetBroadcastReceiver;

/**
 * Battery widget: a round gauge filled to the level, the level in percent and the charging state.
 * WidgetBroadcastReceiver type 10 hands it each battery change.
 */
public final class LottieBatteryWidgetView extends ShapeBatteryWidgetView {
    public final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(10, this);

    public LottieBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, R.drawable.lib_lottie_battery_bg, 0xFF29B6F6);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_lottie_battery);
    }
}
