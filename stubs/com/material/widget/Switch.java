// Stand-in for com.material.widget.Switch (a material widget library, not served; the callers
// use its obfuscated members): a switch whose thumb slides between off (n = 0) and on (n = 1).
// Checking starts the slide: start time w, length x ms, easing p, target r, start position y;
// the step H (run every frame while d) moves n; e() ends the slide.
package com.material.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;

import unnamed.DelayedAction;

public class Switch extends CompoundButton {
    /** The DelayedAction kind of the slide step. */
    public static final int I = 8;

    public long w;
    public float x = 160.0f;
    public Interpolator p = new AccelerateDecelerateInterpolator();
    public boolean r;
    public float y;
    public float n;
    public boolean d;
    public final Runnable H = new DelayedAction(I, this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && isLaidOut()) {
            w = SystemClock.uptimeMillis();
            y = n;
            r = checked;
            d = true;
            post(H);
        } else if (!d) {
            n = checked ? 1.0f : 0.0f;
            invalidate();
        }
    }

    /** Ends the slide at its target. */
    public void e() {
        d = false;
        n = r ? 1.0f : 0.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        float radius = height / 2.0f;
        paint.setColor(isChecked() ? Color.rgb(0x80, 0xCB, 0xC4) : Color.rgb(0xBD, 0xBD, 0xBD));
        canvas.drawRoundRect(0.0f, height / 4.0f, width, height * 3.0f / 4.0f, radius, radius, paint);
        paint.setColor(isChecked() ? Color.rgb(0x00, 0x96, 0x88) : Color.rgb(0xF5, 0xF5, 0xF5));
        canvas.drawCircle(radius + (width - 2.0f * radius) * n, radius, radius, paint);
    }
}
