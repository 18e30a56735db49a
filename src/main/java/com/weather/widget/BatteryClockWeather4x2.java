package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnorio.lib.battery.BatteryReceivers;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;

/**
 * The 4x2 clock with the date, the stored weather and the battery level; DispatchReceiver type 1
 * hands it each battery change while it is attached.
 */
public class BatteryClockWeather4x2 extends LiuDigtalClock {
    public final TextView batteryView;
    public final DispatchReceiver receiver = new DispatchReceiver(1, this);

    public BatteryClockWeather4x2(Context context) {
        this(context, null);
    }

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        batteryView = new TextView(context);
        batteryView.setTextColor(0xFFFFFFFF);
        addView(batteryView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.TOP));
        BatteryReceivers.whileAttached(this, receiver);
    }

    /** Shows the level in percent, with the charging note while charging. */
    public void onBatteryChanged(int level, boolean charging) {
        String text = level + "%";
        batteryView.setText(charging ? text + " " + getResources().getString(R.string.lib_battery_level_charging) : text);
    }
}
