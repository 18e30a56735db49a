package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;

/**
 * Battery widget: a cat filled to the level, the level in percent and the charging state.
 * DispatchReceiver type 4 hands it each battery change.
 */
public final class CatBatteryWidgetView extends ShapeBatteryWidgetView {
    public final DispatchReceiver receiver = new DispatchReceiver(4, this);

    public CatBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context, R.drawable.lib_cat_battery_bg, 0xFF66BB6A);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_cat_battery);
    }
}
