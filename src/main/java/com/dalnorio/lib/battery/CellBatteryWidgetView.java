package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.WidgetBroadcastReceiver;

/**
 * Battery widget: a cell filled to the level in the colour of its band, with the level in percent.
 * WidgetBroadcastReceiver type 3 draws each battery change.
 */
public final class CellBatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryView;
    public final TextView levelView;
    public final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(3, this);

    public CellBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_cell_1_battery_layout, getWidgetContainer(), true);
        batteryView = findViewById(R.id.lib_battery_iv);
        levelView = findViewById(R.id.lib_battery_level);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_cell_battery);
    }
}
