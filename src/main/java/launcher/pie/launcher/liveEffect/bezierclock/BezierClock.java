/*
 * Draws the current time as 24-hour HH:mm text. It is centred horizontally at a quarter of the
 * surface height, sized in onSurfaceChanged, and draw formats a fresh time on every call.
 */
package launcher.pie.launcher.liveEffect.bezierclock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import launcher.pie.launcher.color.LauncherHelper;

/**
 * The digital clock effect: the time, hours and minutes, drawn large across the upper part of the
 * screen and redrawn each frame.
 */
public final class BezierClock extends LauncherHelper {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private int mWidth;
    private int mHeight;

    public BezierClock(Context context) {
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        // A fifth of the shorter side: a 1080×2160 surface gives 216 px text.
        mPaint.setTextSize(Math.min(width, height) / 5.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The y is the text baseline, not its top; with CENTER alignment the x is the middle of
        // the text.
        canvas.drawText(mFormat.format(new Date()), mWidth / 2.0f, mHeight / 4.0f, mPaint);
    }

    @Override
    public void release() {
    }
}
