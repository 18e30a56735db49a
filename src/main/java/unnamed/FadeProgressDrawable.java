/*
 * Fills its bounds with one colour whose alpha is scaled by progress; start resets progress to 0,
 * records the start time and schedules the tick runnable one frame (16 ms) later.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Fades its colour in over `duration` ms once started. */
public class FadeProgressDrawable extends Drawable {
    /**
     * 0 draws nothing and 1 draws the full colour.
     */
    public float progress;
    public long startTime;
    public float duration = 200f;
    public boolean running;
    public final Runnable tickRunnable = new DispatchRunnable7(-1, this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FadeProgressDrawable(int color) {
        paint.setColor(color);
    }

    public void start() {
        progress = 0f;
        startTime = SystemClock.uptimeMillis();
        running = true;
        scheduleSelf(tickRunnable, startTime + 16);
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        // The scaled alpha is used only for this rect and then restored, so setAlpha's value
        // survives; e.g. alpha 200 at progress 0.5 draws with 100.
        paint.setAlpha((int) (alpha * progress));
        canvas.drawRect(getBounds(), paint);
        paint.setAlpha(alpha);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because pixels that are only partly faded in let what lies below show
        // through.
        return PixelFormat.TRANSLUCENT;
    }
}
