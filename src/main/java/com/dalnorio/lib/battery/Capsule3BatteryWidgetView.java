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
 * Battery widget: a capsule filled to the level over a shadow in the colour of its band, a face for
 * the band, the level and the charging state. DispatchReceiver type 3 draws each battery change.
 */
public final class Capsule3BatteryWidgetView extends BaseWidgetView {
    public final ImageView shadowView;
    public final ImageView batteryView;
    public final ImageView emojiView;
    public final TextView levelText;
    public final TextView statusText;
    public final DispatchReceiver receiver = new DispatchReceiver(3, this);

    public Capsule3BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_capsule_3_battery_layout, getWidgetContainer(), true);
        shadowView = findViewById(R.id.lib_battery_shadow);
        batteryView = findViewById(R.id.lib_battery_iv);
        emojiView = findViewById(R.id.lib_battery_emoji);
        levelText = findViewById(R.id.lib_battery_level);
        statusText = findViewById(R.id.lib_battery_status);
        BatteryReceivers.whileAttached(this, receiver);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_capsule_3_battery);
    }
}
