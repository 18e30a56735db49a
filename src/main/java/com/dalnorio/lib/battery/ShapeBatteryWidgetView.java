package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.IntrinsicsHelper;

/**
 * Battery widget of one shape filled from the bottom to the level in one colour, with the level in
 * percent and the charging state; its receiver hands it each battery change.
 */
public abstract class ShapeBatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryView;
    public final TextView levelText;
    public final TextView statusText;
    private final int fillRes;
    private final int fillColor;

    ShapeBatteryWidgetView(Context context, int fillRes, int fillColor) {
        super(context);
        this.fillRes = fillRes;
        this.fillColor = fillColor;
        LayoutInflater.from(context).inflate(R.layout.lib_shape_battery_layout, getWidgetContainer(), true);
        batteryView = findViewById(R.id.lib_battery_iv);
        levelText = findViewById(R.id.lib_battery_level);
        statusText = findViewById(R.id.lib_battery_status);
    }

    /** Fills the shape from the bottom to the level, with the level and the charging state. */
    public final void updateBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        Drawable fill = getResources().getDrawable(fillRes, null).mutate();
        fill.setColorFilter(new PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN));
        ClipDrawable clip = new ClipDrawable(fill, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        clip.setLevel(level * 100);
        batteryView.setImageDrawable(clip);
        IntrinsicsHelper.setTextWithSuffix(level, "%", levelText);
        boolean charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                == BatteryManager.BATTERY_STATUS_CHARGING;
        statusText.setText(charging ? R.string.lib_battery_level_charging : R.string.lib_battery_level_status);
    }
}
