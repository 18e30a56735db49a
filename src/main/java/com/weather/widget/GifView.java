/*
 * Pauses and resumes a GIF drawable depending on whether the view is on screen. Attaching
 * registers screenReceiver for screen-off and screen-on broadcasts and adds the view as a pre-draw
 * listener, and detaching removes both. Before every frame, onPreDraw recomputes isVisible from
 * the global visible rect and calls updatePlayback. updatePlayback starts or stops the drawable
 * only when isVisible and isPlaying disagree.
 */
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

/**
 * gif播放控件
 */
public class GifView extends GifImageView implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Only onPreDraw writes this, so it stays false until the first frame is about to draw.
     */
    private boolean isVisible;
    boolean isPlaying = true;//当前是否正在播放
    /**
     * One receiver instance serves both screen filters, so the single unregister call on detach
     * removes it from each.
     */
    private BroadcastReceiver screenReceiver = new e(this);

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Acts only on a state change, and only when the drawable is a GifDrawable. isPlaying starts true, so
     * a first visible pass does nothing and a first hidden pass stops it.
     */
    public final void updatePlayback() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof GifDrawable)) return;
        if (isVisible && !isPlaying) {
            ((GifDrawable) drawable).start();//控件恢复展示时如果不是播放状态 则播放gif
            isPlaying = true;
        } else if (!isVisible && isPlaying) {
            ((GifDrawable) drawable).stop();//控件不可见时如果是播放状态 则暂停播放gif
            isPlaying = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        getContext().registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        // Adding a listener to an observer that is no longer alive throws, hence the check here
        // and on detach.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws if the receiver is not registered. The exception is only
            // printed, so the pre-draw listener is still removed below.
            getContext().unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        isVisible = getGlobalVisibleRect(new Rect());//获取当前view控件范围矩形，不在展示范围内（包括不在可以滑动的范围外）控件都会是不可见的
        updatePlayback();//更新当前gif动画是否展示
        return true;
    }
}
