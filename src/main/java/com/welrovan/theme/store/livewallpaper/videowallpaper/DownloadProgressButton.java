/*
 * Paints a rounded pill behind its text. In state 0 the whole pill uses the progress colour. In
 * state 1 the pill is grey and the progress colour is clipped to the done fraction. setProgress
 * writes the percentage as text only in state 1, setCurrentText returns to state 0, and setState
 * changes the drawing but not the text.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button that shows a download: state 0 shows its text, state 1 fills from the left with the progress (0 to
 * 100) and shows the percentage.
 */
public class DownloadProgressButton extends TextView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int state;
    private float progress;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        backgroundPaint.setColor(0xFF90A4AE);
        progressPaint.setColor(0xFF1E88E5);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setProgress(float progress) {
        // Example: 130 becomes 100 and -5 becomes 0. Math.round gives the text, so 42.6 shows
        // "43%".
        this.progress = Math.max(0f, Math.min(100f, progress));
        if (state == 1) {
            setText(Math.round(this.progress) + "%");
        }
        invalidate();
    }

    /** Shows the text and leaves the download state. */
    public void setCurrentText(CharSequence text) {
        state = 0;
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius turns the short ends into semicircles.
        float radius = getHeight() / 2f;
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, state == 1 ? backgroundPaint : progressPaint);
        if (state == 1) {
            canvas.save();
            // Example: width 300 and progress 40 clip the fill to the left 120 px. save/restore
            // keeps the clip off the text drawn by super.onDraw.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(bounds, radius, radius, progressPaint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
