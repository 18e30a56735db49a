package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;

/**
 * Battery widget: a horse filled to the level, the level in percent and the charging state.
 * DispatchReceiver type 7 hands it each battery change.
 */
public final class HorseBatteryWidgetView extends ShapeBatteryWidgetView {
    public final DispatchReceiver receiver = new DispatchReceiver(7, this);

    public HorseBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, R.drawable.lib_horse_battery_bg, 0xFF8D6E63);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_horse_battery);
    }
}
