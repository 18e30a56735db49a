/*
 * A LiuDigtalClock variant that only supplies the layout R.layout.e and fixed answers to three
 * boolean hooks. Every constructor funnels into the three-argument one, filling in null attributes
 * and style 0.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiuDigitalClock5 extends LiuDigtalClock {
    public LiuDigitalClock5(Context context) {
        this(context, null);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final int a() {
        return R.layout.e;
    }

    /**
     * For this variant c and d always return false and b always returns true.
     */
    @Override
    protected final boolean c() {
        return false;
    }

    @Override
    protected final boolean d() {
        return false;
    }

    @Override
    protected final boolean b() {
        return true;
    }

}
