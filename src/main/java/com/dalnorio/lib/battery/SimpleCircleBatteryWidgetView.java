package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.MatrixUtils;

/**
 * Battery widget: a ring filled clockwise from the top by the charge level, the level in
 * percent, and a charging mark while the device charges. It follows the battery broadcasts while
 * it is attached.
 */
public final class SimpleCircleBatteryWidgetView extends BaseWidgetView {
    /** Size step of the battery and storage texts; the sidebar's storage card reads it. */
    public static int textSizeLevel;
    /** The smallest text size, in pixels, that the sidebar's storage card had to fit its texts to. */
    public static float minTextSize = Float.MAX_VALUE;

    public final ImageView batteryRing;
    public final TextView batteryLevelTv;
    public final ImageView batteryCharging;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBattery(intent);
        }
    };

    public SimpleCircleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_simple_circle_battery_layout, getWidgetContainer(), true);
        batteryRing = findViewById(R.id.lib_simple_circle_battery_iv);
        batteryLevelTv = findViewById(R.id.lib_simple_circle_battery_level);
        batteryCharging = findViewById(R.id.lib_simple_circle_battery_charging);
        setGradientStartColor(0xF2000000);
        setGradientEndColor(0xF2000000);
        updateBackground();
        updateBattery(MatrixUtils.registerReceiver(getContext().getApplicationContext(), null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, 2));
        BatteryReceivers.whileAttached(this, batteryReceiver);
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.lib_simple_circle_battery);
    }

    /** Shows the level and charging state of a battery broadcast; null leaves the widget as it is. */
    public final void updateBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        int size = getResources().getDimensionPixelSize(R.dimen.lib_battery_ring_size);
        float stroke = size / 12f;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(stroke, stroke, size - stroke, size - stroke);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(rect, 0, 360, false, paint);
        // Green above 20%, yellow above 5%, red below.
        paint.setColor(level > 20 ? 0xFF62C261 : level > 5 ? 0xFFFFC633 : 0xFFFF3333);
        canvas.drawArc(rect, -90, level * 3.6f, false, paint);
        batteryRing.setImageBitmap(bitmap);

        batteryLevelTv.setText(level + "%");
        batteryCharging.setVisibility(charging ? View.VISIBLE : View.GONE);
    }
}
