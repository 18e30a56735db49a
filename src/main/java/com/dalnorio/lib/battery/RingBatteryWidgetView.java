/*
 * Draws the battery level as a gradient ring on a bitmap and writes the level as text beside it.
 * The constructor inflates the layout, finds the image and text views, hides the shared background
 * view, and draws once from the Intent returned by registering for ACTION_BATTERY_CHANGED with no
 * receiver. batteryReceiver is registered while the view is attached and unregistered on detach.
 * updateBattery allocates a new bitmap on every call, drawing a faint full track first and then
 * the coloured arc for the current level. onMeasure and onLayout keep the container square and
 * centred.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.IntrinsicsHelper;
import unnamed.MatrixUtils;
import unnamed.WidgetBroadcastReceiver;

public final class RingBatteryWidgetView extends BaseWidgetView {
    public static final int STABILITY = 0;


    public ImageView batteryBg;
    public ImageView ringBatteryPercentIv;
    public TextView ringBatteryPercentTv;

    public final WidgetBroadcastReceiver batteryReceiver = new WidgetBroadcastReceiver(14, this);

    public RingBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.lib_ring_battery_layout, getWidgetContainer(), true);
        setGradientStartColor(0xFF212121);
        setGradientEndColor(0xFF212121);

        View findViewById = findViewById(R.id.lib_widget_background);
        // The same view is looked up again below, cleared of its background and made invisible, so
        // batteryBg refers to a hidden view.
        this.batteryBg = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.ring_battery_percent_tv);
        this.ringBatteryPercentTv = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.ring_battery_percent);
        this.ringBatteryPercentIv = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.lib_cell_circle_battery_root);
        if (findViewById4 != null) {
            findViewById4.setPadding(0, 0, 0, 0);
        }

        View findViewById5 = findViewById(R.id.lib_widget_background);
        findViewById5.setBackground(null);
        findViewById5.setVisibility(View.INVISIBLE);
        setWidgetTitleVisible(false);

        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Context applicationContext = getContext().getApplicationContext();
        // The returned Intent gives the first drawing before any broadcast arrives; a null result
        // leaves the views as inflated.
        Intent stickyIntent = MatrixUtils.registerReceiver(applicationContext, null, batteryFilter, null, null, 2);
        updateBattery(stickyIntent);
    }

    @Override // unnamed.BaseWidgetView
    public String getTitle() {
        return getContext().getResources().getString(R.string.lib_ring_battery);
    }

    @Override // unnamed.BaseWidgetView
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Forces a square container using the smaller measured side, so the ring is never
        // stretched.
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
        // Centres the container inside the padding; max with 0 pins an oversized container to the
        // padding edge.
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
            // Unregistering a receiver that was never registered throws, which is swallowed so
            // detach always completes.
            getContext().unregisterReceiver(batteryReceiver);
        } catch (Throwable unused) {
        }
    }

    public final void updateBattery(Intent intent) {
        if (intent != null) {
            int battery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            float dimension = getContext().getResources().getDimension(R.dimen.dp_150);
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_150);


            // The bitmap is dp_150 square and is rebuilt on every broadcast, so no drawing carries
            // over from the previous level.
            Bitmap createBitmap = Bitmap.createBitmap((int) dimension, (int) dimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);

            // Insets the arc bounds by dp_10, the stroke width, so the half of the stroke that
            // lies outside the bounds still fits inside the bitmap.
            RectF rectF = new RectF(
                    getResources().getDimension(R.dimen.dp_10),
                    getResources().getDimension(R.dimen.dp_10),
                    dimension - getResources().getDimension(R.dimen.dp_10),
                    dimension - getResources().getDimension(R.dimen.dp_10)
            );

            int[] intArray = new int[]{-724961, -14624777};

            // The ring spans 322 degrees starting at 19 degrees
            float f = battery / 100.0f * 322.0f;
            // The first stop, 0.05277778, equals 19 / 360, the start angle, and the second is the
            // arc's end angle over 360, so the gradient runs from the first colour to the second
            // across just the filled arc. At level 50, f = 161 and the stops are 19 / 360 and 180
            // / 360 = 0.5.
            float[] positions = new float[]{
                    0.05277778f,
                    (f + 19.0f) / 360.0f,
            };

            float f2 = dimension / 2.0f;
            // Rotating 90 degrees around the centre turns the gap between 341 and 19 degrees so
            // that it sits at the bottom of the ring; the shader is drawn through the same
            // rotation, so the gradient stops stay aligned with the arc.
            canvas.rotate(90.0f, f2, f2);

            // Flag value 3 combines anti-aliasing and bitmap filtering.
            Paint paint = new Paint(3);
            paint.setStrokeWidth(getResources().getDimension(R.dimen.dp_10));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Colour and alpha 0x33 make the full-length track a faint white behind the level arc.
            paint.setColor(0xFFFFFF);
            paint.setAlpha(0x33);

            canvas.drawArc(rectF, 19.0f, 322.0f, false, paint);

            Paint paint2 = new Paint(3);
            paint2.setStrokeWidth(getResources().getDimension(R.dimen.dp_10));
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeCap(Paint.Cap.ROUND);

            SweepGradient sweepGradient = new SweepGradient(f2, f2, intArray, positions);
            paint2.setShader(sweepGradient);


            // Sweeps from the same start angle as the track, so at level 100 the coloured arc
            // covers the whole 322-degree track.
            canvas.drawArc(rectF, 19.0f, f, false, paint2);

            ringBatteryPercentIv.setImageBitmap(createBitmap);
            IntrinsicsHelper.setTextWithSuffix(battery, "%", ringBatteryPercentTv);
        }
    }

    public final ImageView getBatteryBg() {
        return batteryBg;
    }

    public final void setBatteryBg(ImageView imageView) {
        batteryBg = imageView;
    }

    public final ImageView getRingBatteryPercentIv() {
        return ringBatteryPercentIv;
    }

    public final void setRingBatteryPercentIv(ImageView imageView) {
        ringBatteryPercentIv = imageView;
    }

    public final TextView getRingBatteryPercentTv() {
        return ringBatteryPercentTv;
    }

    public final void setRingBatteryPercentTv(TextView textView) {
        ringBatteryPercentTv = textView;
    }

    public final BroadcastReceiver getReceiver() {
        return batteryReceiver;
    }
}
