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
 * Battery widget: a capsule filled to the level over a shadow in the colour of its band, a face for
 * the band, the level and the charging state. WidgetBroadcastReceiver type 2 draws each battery change.
 */
public final class CapsuleBatteryWidgetView extends BaseWidgetView {
    public final ImageView shadowView;
    public final ImageView batteryView;
    public final ImageView emojiView;
    public final TextView levelView;
    public final TextView statusView;
    public final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(2, this);

    public CapsuleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_capsule_3_battery_layout, getWidgetContainer(), true);
        shadowView = findViewById(R.id.lib_battery_shadow);
        batteryView = findViewById(R.id.lib_battery_iv);
        emojiView = findViewById(R.id.lib_battery_emoji);
        levelView = findViewById(R.id.lib_battery_level);
        statusView = findViewById(R.id.lib_battery_status);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_capsule_battery);
    }
}
