/*
 * Adds an SVG image view to the base clock, pinned to the right edge and vertically centred, for
 * an animated weather icon. Attaching starts the icon's animation when its drawable supports it.
 * Detaching passes this clock to DispatchRunnable7 with type 23.
 */
package com.weather.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.weather.widget.views.SVGImageView;

import unnamed.DispatchRunnable7;

/** The digital clock style with an animated weather icon; the icon runs only while attached. */
public class LiuDigtalClock7 extends LiuDigtalClock {
    public final SVGImageView weatherIconIv;

    public LiuDigtalClock7(Context context) {
        this(context, null);
    }

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherIconIv = new SVGImageView(context);
        addView(weatherIconIv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drawable is read on each attach, so an icon set while detached starts when shown
        // again. A still drawable is left as it is.
        Drawable drawable = weatherIconIv.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new DispatchRunnable7(23, this).run();
    }
}
