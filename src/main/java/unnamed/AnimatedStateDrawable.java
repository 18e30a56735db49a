package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** A press highlight that fades towards its target state (0 off, 1 on) over `duration` ms. */
public class AnimatedStateDrawable extends Drawable {
    public long startTime;
    public float duration = 200f;
    public int targetState;
    public boolean running;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public final Runnable updateRunnable = new DispatchRunnable7(21, this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startLevel;
    private float level;

    public AnimatedStateDrawable(int color) {
        paint.setColor(color);
    }

    /** Starts fading towards the state. */
    public void animateTo(int state) {
        startLevel = level;
        targetState = state;
        startTime = SystemClock.uptimeMillis();
        running = true;
        unscheduleSelf(updateRunnable);
        scheduleSelf(updateRunnable, startTime + 16);
    }

    public void applyProgress(float progress, int state) {
        level = startLevel + (state - startLevel) * progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * level));
        canvas.drawRect(b, paint);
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
        return PixelFormat.TRANSLUCENT;
    }
}
