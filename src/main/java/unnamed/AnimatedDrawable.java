package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;

/**
 * A touch ripple: a circle that grows from `position` while fading in (phase 0), holds (phase
 * 2, mode 1) and fades out growing further (mode 4), stepped every 16 ms by its callback. The
 * animation player role (Lottie) keeps `value`, `animation` and `progressListener`.
 */
public class AnimatedDrawable extends Drawable {
    /** The player's clock: the current progress 0..1. */
    public static final class Animation {
        public float value;

        public float currentValue() {
            return value;
        }
    }

    public final DispatchRunnable4 callback = new DispatchRunnable4(8, this);
    public TimeInterpolator enterInterpolator = new DecelerateInterpolator();
    public TimeInterpolator exitInterpolator = new DecelerateInterpolator();
    public final PointF position = new PointF();
    public int duration = 300;
    public int alphaDuration = 150;
    public int alphaColor = 0x40000000;
    public int phase = -1;
    public int mode = 1;
    public long startTime;
    public float scale = 1f;
    public float alpha;
    public float progress;
    public float value;
    public boolean applyOpacityToLayers;
    public final Animation animation = new Animation();
    public ProgressListener progressListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    /** Starts the ripple at (x, y) growing to maxRadius; mode 4 plays the exit. */
    public void start(float x, float y, float maxRadius, int mode) {
        position.set(x, y);
        scale = maxRadius;
        this.mode = mode;
        startTime = SystemClock.uptimeMillis();
        setPhase(mode == 4 ? -1 : 0);
        scheduleSelf(callback, startTime + 16L);
    }

    public void setOffset(float x, float y, float r) {
        position.set(x, y);
        radius = r;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public boolean isRunning() {
        return phase == -1 || phase == 0 || phase == 1;
    }

    public float currentValue() {
        return animation.currentValue();
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(alphaColor | 0xFF000000);
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
        canvas.drawCircle(position.x, position.y, radius, paint);
    }

    @Override
    public void setAlpha(int a) {
        paint.setAlpha(a);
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
