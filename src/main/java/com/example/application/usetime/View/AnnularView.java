package com.example.application.usetime.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DispatchRunnable2;

/**
 * The usage screen's ring chart: a ring that fills up to `progress` of `animationMax`, with the
 * labels of the apps shown (package name to app label, in dataMap) listed in its middle.
 */
public class AnnularView extends View {
    public final Context appContext;
    public final HashMap dataMap = new HashMap();
    public boolean animateOnUpdate = true;
    public ValueAnimator animator;
    public int animationMax = 100;
    public int progress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Looks up the apps' labels off the UI thread, then redraws (and animates the ring). */
    public void showPackages(ArrayList packages) {
        new Thread(new DispatchRunnable2(2, this, packages)).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ringPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF3F51B5);
        float sweep = animationMax > 0 ? 360f * Math.min(progress, animationMax) / animationMax : 0f;
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        textPaint.setTextSize(stroke * 0.8f);
        float y = getHeight() / 2f - (dataMap.size() - 1) * textPaint.getTextSize() / 2f;
        for (Object entry : dataMap.entrySet()) {
            canvas.drawText(String.valueOf(((Map.Entry) entry).getValue()), getWidth() / 2f, y, textPaint);
            y += textPaint.getTextSize();
        }
    }
}
