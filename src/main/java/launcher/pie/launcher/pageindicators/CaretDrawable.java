/*
 * Draws a chevron as a two-segment stroked path inside the bounds. The tip's height and the ends'
 * heights move in opposite directions with the caret progress, so one value tilts it from pointing
 * up to flat to pointing down. It is sized in dp and starts out pointing up.
 */
package launcher.pie.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An upward chevron: the handle that opens the app drawer.
 */
public class CaretDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mSize;
    /** -1 points up, 0 flat, 1 points down. */
    private float mCaretProgress = -1f;

    public CaretDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 24 dp square, e.g. 48 px with a stroke of 4 px at density 2.
        mSize = (int) (24 * density);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The drawable gives itself bounds so it draws even when no owner has set any.
        setBounds(0, 0, mSize, mSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        mPath.reset();
        // At progress -1 the tip sits at 0.4 of the height and the ends at 0.6, so it points up.
        // At 1 the values swap and it points down; at 0 both are at 0.5, a flat line.
        float tipY = b.top + h * (0.5f + 0.1f * mCaretProgress);
        float endY = b.top + h * (0.5f - 0.1f * mCaretProgress);
        mPath.moveTo(b.left + w * 0.25f, endY);
        mPath.lineTo(b.left + w * 0.5f, tipY);
        mPath.lineTo(b.left + w * 0.75f, endY);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Values outside -1 to 1 are not clamped and tilt the caret further.
     */
    public void setCaretProgress(float progress) {
        mCaretProgress = progress;
        invalidateSelf();
    }

    public float getCaretProgress() {
        return mCaretProgress;
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the stroke covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
