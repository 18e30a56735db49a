/*
 * Shows the battery level as a green arc around a circle, with the percentage as text and a
 * charging icon that is visible only while charging. Each constructed instance takes a theme from
 * a static counter, which selects the tint, text and gradient colours and the track colour drawn
 * in updateBattery. The constructor draws once from the Intent returned by registering for
 * ACTION_BATTERY_CHANGED with no receiver, and only then creates batteryReceiver, which is
 * registered while the view is attached and unregistered on detach. onMeasure applies a fixed
 * pixel text size and squares the container, and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.DispatchReceiver;
import unnamed.IntrinsicsHelper;
import unnamed.MatrixUtils;

public final class SimpleCircle1BatteryWidgetView extends BaseWidgetView {
    /**
     * Shared by every instance in the process and incremented once per construction; it is never
     * decremented, so removed widgets still count.
     */
    public static int instanceCount;
    /**
     * Computed once when the class loads: 36 times the system display density, so a density of 2.0
     * gives 72 pixels.
     */
    public static final float LEVEL_TEXT_SIZE = 36.0f * Resources.getSystem().getDisplayMetrics().density;



    public int widgetTheme;

    public final ImageView batteryCharging;
    public final ImageView batteryCircle;
    public final TextView batteryLevelTv;
    public final ImageView batteryPhone;
    public final DispatchReceiver batteryReceiver;

 public SimpleCircle1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.lib_simple_circle_1_battery_layout, getWidgetContainer(), true);
        setGradientStartColor(0xFFBCEEFD);
        setGradientEndColor(0xFFFFDBDB);

        View findViewById = findViewById(R.id.lib_simple_circle_battery_level);
        this.batteryLevelTv = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.lib_simple_circle_battery_charging);
        this.batteryCharging = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.lib_simple_circle_battery_phone);
        this.batteryPhone = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.lib_simple_circle_battery_iv);
        this.batteryCircle = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.lib_simple_circle_battery_root);
        findViewById5.setPadding(0, 0, 0, 0);
        View findViewById6 = findViewById(R.id.lib_widget_background);
        findViewById6.setBackground(null);
        findViewById6.setVisibility(View.INVISIBLE);
        setWidgetTitleVisible(false);
        // Successive instances alternate between the light and the dark theme
        int i = instanceCount + 1;
        instanceCount = i;
        // The counter is incremented before the modulo, so the first instance gets theme 1, the
        // second theme 0, the third theme 1 again.
        int i2 = i % 2;
        this.widgetTheme = i2;
        setContainerBackground(null);
        findViewById(R.id.lib_widget_background).setVisibility(View.INVISIBLE);
        if (i2 == 0) {
            this.batteryCharging.setColorFilter(-16777216);
            this.batteryPhone.setColorFilter(-16777216);
            // These calls override the gradient set at the top of the constructor; only the branch
            // taken here determines the final colours.
            setGradientStartColor(0xFFBCEEFD);
            setGradientEndColor(0xFFFFDBDB);
            this.batteryLevelTv.setTextColor(-16777216);
        } else {
            this.batteryCharging.setColorFilter(-1);
            this.batteryPhone.setColorFilter(-1);
            setGradientStartColor(0xF2000000);
            setGradientEndColor(0xF2000000);
            this.batteryLevelTv.setTextColor(-1);
        }

        updateBackground();

        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Context applicationContext = getContext().getApplicationContext();
        Intent stickyIntent = MatrixUtils.registerReceiver(applicationContext, null, batteryFilter, null, null, 2);
        updateBattery(stickyIntent);
        // Created last, after the initial draw, because it is a final field; onAttachedToWindow
        // reads it, and attachment can only happen after construction has finished.
        this.batteryReceiver = new DispatchReceiver(16, this);
    }

    @Override // unnamed.BaseWidgetView
    public String getTitle() {
        return getContext().getResources().getString(R.string.lib_simple_circle_1_battery);
    }

    @Override // unnamed.BaseWidgetView
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minSize = Math.min(getWidgetContainer().getMeasuredWidth(), getWidgetContainer().getMeasuredHeight());
        // Unit 0 is pixels, so LEVEL_TEXT_SIZE is applied as it stands without being scaled again;
        // it is reapplied on every measure pass.
        this.batteryLevelTv.setTextSize(0, LEVEL_TEXT_SIZE);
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
        // Centres the container within the padded area, clamping to the padding edge when the
        // container is larger.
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
            // Throws if the receiver is not registered, for example after a failed registration;
            // the catch keeps detaching from failing.
            getContext().unregisterReceiver(batteryReceiver);
        } catch (Throwable unused) {
        }
    }

    public final void updateBattery(Intent intent) {
        int i = 0;
        if (intent != null) {
            int battery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int battery_status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            Context context = getContext();
            // The theme is read on each update, so a later setWidgetTheme changes the track colour
            // from the next broadcast on, while the tints set in the constructor stay as they
            // were.
            int i2 = this.widgetTheme;
            float dimension = context.getResources().getDimension(R.dimen.dp_60);

            float f = 2.0f;

            float f2 = dimension / f;

            Bitmap createBitmap = Bitmap.createBitmap((int) dimension, (int) dimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);


            Paint paint = new Paint(3);
            // The stroke is 10 pixels and centred on the path, so a radius of half the size minus
            // 5 and bounds inset by 5 put the stroke's outer edge exactly at the bitmap border.
            paint.setStrokeWidth(10.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);


            if (i2 == 0) {
                paint.setColor(0x10000000);
            } else {
                paint.setColor(0x10FFFFFF);
            }

            canvas.drawCircle(f2, f2, f2 - 5.0f, paint);

            paint.setColor(0xFF62C261);
            RectF rectF = new RectF(5.0f, 5.0f, dimension - 5.0f, dimension - 5.0f);
            // Starts at -90 degrees, the top, and sweeps clockwise by the level's share of 360:
            // level 25 gives 90 degrees, ending at the right side.
            canvas.drawArc(rectF, -90.0f, battery / 100.0f * 360.0f, false, paint);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
            this.batteryCircle.setImageDrawable(bitmapDrawable);
            IntrinsicsHelper.setTextWithSuffix(battery, "%", this.batteryLevelTv);

            ImageView imageView = this.batteryCharging;
            // Stays 0 (visible) only when charging; any other or missing status gives 8, which
            // hides the icon without reserving space.
            if (battery_status != BatteryManager.BATTERY_STATUS_CHARGING) {
                i = 8;
            }
            imageView.setVisibility(i);
        }
    }

    public final int getWidgetTheme() {
        return widgetTheme;
    }

    public final void setWidgetTheme(int i) {
        widgetTheme = i;
    }

    public final ImageView getBatteryCharging() {
        return batteryCharging;
    }

    public final ImageView getBatteryCircle() {
        return batteryCircle;
    }

    public final TextView getBatteryLevelTv() {
        return batteryLevelTv;
    }

    public final ImageView getBatteryPhone() {
        return batteryPhone;
    }
    public final BroadcastReceiver getReceiver() {
        return batteryReceiver;
    }
}
