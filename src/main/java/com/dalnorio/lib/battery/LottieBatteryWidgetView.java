package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.IntrinsicsHelper;
import unnamed.MatrixUtils;
import unnamed.WidgetBroadcastReceiver;

/**
 * Battery widget: a round gauge filled to the level, the level in percent and the charging state.
 * WidgetBroadcastReceiver type 10 hands it each battery change.
 */
public final class LottieBatteryWidgetView extends BaseWidgetView {
    public final ImageView batteryView;
    public final TextView levelText;
    public final TextView statusText;
    public final WidgetBroadcastReceiver receiver = new WidgetBroadcastReceiver(10, this);

    public LottieBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_shape_battery_layout, getWidgetContainer(), true);
        batteryView = findViewById(R.id.lib_battery_iv);
        levelText = findViewById(R.id.lib_battery_level);
        statusText = findViewById(R.id.lib_battery_status);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.lib_lottie_battery);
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

    /** Fills the gauge from the bottom to the level in light blue, with the level and the charging state. */
    public final void updateBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        Drawable fill = getResources().getDrawable(R.drawable.lib_lottie_battery_bg, null).mutate();
        fill.setColorFilter(new PorterDuffColorFilter(0xFF29B6F6, PorterDuff.Mode.SRC_IN));
        ClipDrawable clip = new ClipDrawable(fill, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        clip.setLevel(level * 100);
        batteryView.setImageDrawable(clip);
        IntrinsicsHelper.setTextWithSuffix(level, "%", levelText);
        boolean charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                == BatteryManager.BATTERY_STATUS_CHARGING;
        statusText.setText(charging ? R.string.lib_battery_level_charging : R.string.lib_battery_level_status);
    }
}
