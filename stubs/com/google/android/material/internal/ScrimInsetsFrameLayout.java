// Stand-in for com.google.android.material.internal.ScrimInsetsFrameLayout (Material, an AAR):
// a FrameLayout that keeps the last system-window insets (b) and draws its scrim drawable (a)
// over them.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import unnamed.WindowInsetsBox;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable a;
    public Rect b;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    /** Called with each new insets; subclasses react to them. */
    public void e(WindowInsetsBox insets) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (b != null && a != null) {
            int width = getWidth();
            int height = getHeight();
            a.setBounds(0, 0, width, b.top);
            a.draw(canvas);
            a.setBounds(0, height - b.bottom, width, height);
            a.draw(canvas);
        }
    }
}
