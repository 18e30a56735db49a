/*
 * Shows the battery level as one of five rainbow battery images and shows a charging marker while
 * the device charges. The constructor inflates the layout into the base widget's container, finds
 * the two views that updateBattery writes to, and draws the current state once from the Intent
 * returned by registering for ACTION_BATTERY_CHANGED with no receiver. While the view is attached
 * to a window, batteryReceiver is registered for the same action and unregistered on detach.
 * onMeasure and onLayout keep the container square and centred inside the padding.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.MatrixUtils;
import unnamed.WidgetBroadcastReceiver;

public final class RainbowBatteryWidgetView extends BaseWidgetView {
    public static final int STABILITY = 0;

    public ImageView rainbowBatteryPercent;

    public View chargingView;

    /**
     * Only registered between onAttachedToWindow and onDetachedFromWindow; the constructor's
     * registration passes no receiver, so before attachment nothing pushes updates to this view.
     */
    public final WidgetBroadcastReceiver batteryReceiver = new WidgetBroadcastReceiver(13, this);

    public RainbowBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.lib_rainbow_battery_layout, getWidgetContainer(), true);

        View findViewById = findViewById(R.id.rainbow_battery_percent);
        this.rainbowBatteryPercent = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.rainbow_battery_charging);
        this.chargingView = findViewById2;
        View findViewById3 = findViewById(R.id.lib_rainbow_battery_root);
        if (findViewById3 != null) {
            findViewById3.setPadding(0, 0, 0, 0);
        }


        setWidgetTitleVisible(false);
        setGradientStartColor(0xFED9E2);
        setGradientEndColor(0xFED9E2);


        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Context applicationContext = getContext().getApplicationContext();
        // The returned Intent seeds the first drawing so the widget does not stay blank until a
        // broadcast arrives; updateBattery ignores a null result.
        Intent stickyIntent = MatrixUtils.registerReceiver(applicationContext, null, batteryFilter, null, null, 2);
        updateBattery(stickyIntent);
    }

    @Override // unnamed.BaseWidgetView
    public String getTitle() {
        return getContext().getResources().getString(R.string.lib_rainbow_battery);
    }

    @Override // unnamed.BaseWidgetView
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Re-measures the container as a square whose side is the smaller measured dimension, so a
        // 300 by 200 container becomes 200 by 200.
        int minSize = Math.min(getWidgetContainer().getMeasuredWidth(), getWidgetContainer().getMeasuredHeight());
        getWidgetContainer().measure(
                MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(minSize, MeasureSpec.EXACTLY)
        );
    }

    @Override // unnamed.BaseWidgetView
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int paddingHorizontal = getPaddingHorizontal();
        int measuredWidth = getWidgetContainer().getMeasuredWidth();
        // Centres the container in the space left after padding: measured width 400, horizontal
        // padding 40 and container 200 give (400 - 40 - 200) / 2 = 80. The max with 0 keeps an
        // oversized container flush with the padding instead of shifting it left.
        int left = Math.max(0, ((getMeasuredWidth() - paddingHorizontal) - measuredWidth) / 2);

        int paddingVertical = getPaddingVertical();
        int measuredHeight = getWidgetContainer().getMeasuredHeight();
        int top = Math.max(0, ((getMeasuredHeight() - paddingVertical) - measuredHeight) / 2);

        View widgetContainer = getWidgetContainer();
        int paddingLeft = left + getPaddingLeft();
        int paddingTop = top + getPaddingTop();
        int paddingLeftRight = left + getPaddingLeft();
        int measuredWidthRight = getWidgetContainer().getMeasuredWidth() + paddingLeftRight;
        int paddingTopBottom = top + getPaddingTop();
        int measuredHeightBottom = getWidgetContainer().getMeasuredHeight() + paddingTopBottom;
        widgetContainer.layout(paddingLeft, paddingTop, measuredWidthRight, measuredHeightBottom);
    }


    @Override // unnamed.BaseWidgetView
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Context context = getContext();
            BroadcastReceiver receiver = batteryReceiver;
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            MatrixUtils.registerReceiver(context, receiver, filter, null, null, 2);
        } catch (Throwable unused) {
        }
    }

    @Override // unnamed.BaseWidgetView
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws when the receiver is not registered, for example if
            // registration failed in onAttachedToWindow, so the catch keeps detaching from
            // failing.
            getContext().unregisterReceiver(batteryReceiver);
        } catch (Throwable unused) {
        }
    }

    public final void updateBattery(Intent intent) {
        if (intent != null) {
            // A missing level reads as 0 and gets the lowest image. Each bound is exclusive: 81
            // picks the top image, 80 the 60_80 one, 21 the 20_40 one and 20 the 0_20 one.
            int battery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (battery > 80) {
                rainbowBatteryPercent.setImageDrawable(getResources().getDrawable(R.drawable.battery_rainbow_80_100));
            } else if (battery > 60) {
                rainbowBatteryPercent.setImageDrawable(getResources().getDrawable(R.drawable.battery_rainbow_60_80));
            } else if (battery > 40) {
                rainbowBatteryPercent.setImageDrawable(getResources().getDrawable(R.drawable.battery_rainbow_40_60));
            } else if (battery > 20) {
                rainbowBatteryPercent.setImageDrawable(getResources().getDrawable(R.drawable.battery_rainbow_20_40));
            } else {
                rainbowBatteryPercent.setImageDrawable(getResources().getDrawable(R.drawable.battery_rainbow_0_20));
            }

            // A missing status defaults to not charging, so the marker is hidden unless the
            // broadcast reports charging.
            int battery_status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            chargingView.setVisibility(battery_status == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams layoutParams = chargingView.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 305, 0, 0);
            chargingView.setLayoutParams(layoutParams);
        }
    }

    public final ImageView getRainbowBatteryPercent() {
        return rainbowBatteryPercent;
    }

    public final void setRainbowBatteryPercent(ImageView imageView) {
        rainbowBatteryPercent = imageView;
    }

    public final View getChargingView() {
        return chargingView;
    }

    public final void setChargingView(View view) {
        chargingView = view;
    }

    public final BroadcastReceiver getReceiver() {
        return batteryReceiver;
    }
}
