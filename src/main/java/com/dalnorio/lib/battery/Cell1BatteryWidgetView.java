package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.DispatchReceiver;
import unnamed.MatrixUtils;

/**
 * Battery widget: a cell filled to the level in the colour of its band, with the level in percent.
 * DispatchReceiver type 5 draws each battery change.
 */
public final class Cell1BatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryView;
    public final TextView levelText;
    public final DispatchReceiver receiver = new DispatchReceiver(5, this);

    public Cell1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_cell_1_battery_layout, getWidgetContainer(), true);
        batteryView = findViewById(R.id.lib_battery_iv);
        levelText = findViewById(R.id.lib_battery_level);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_cell_1_battery);
    }

    /** The battery broadcast is sticky: registering delivers the current level at once. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            MatrixUtils.registerReceiver(getContext(), receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, 2);
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Throwable ignored) {
        }
    }
}
