package com.dalnorio.lib.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.DispatchReceiver;

/**
 * Battery widget: a capsule filled to the level in the colour of its band, a face for the band, the
 * level and the charging state. DispatchReceiver type 2 draws each battery change.
 */
public final class Capsule1BatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryView;
    public final ImageView emojiView;
    public final TextView levelText;
    public final TextView statusText;
    public final DispatchReceiver receiver = new DispatchReceiver(2, this);

    public Capsule1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_capsule_1_battery_layout, getWidgetContainer(), true);
        batteryView = findViewById(R.id.lib_battery_iv);
        emojiView = findViewById(R.id.lib_battery_emoji);
        levelText = findViewById(R.id.lib_battery_level);
        statusText = findViewById(R.id.lib_battery_status);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_capsule_1_battery);
    }
}
