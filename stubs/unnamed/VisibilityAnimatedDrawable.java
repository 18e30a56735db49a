// Stand-in for Material's DrawableWithAnimatedVisibilityChange (not served): a progress drawable that shows or
// hides itself, fading when asked to animate.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class VisibilityAnimatedDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private int level;

    public VisibilityAnimatedDrawable(int color) {
        paint.setColor(color);
    }

    /** Shows or hides the drawable; true when the visibility changed. */
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisible(visible, restart);
        if (!animate) {
            fraction = visible ? 1f : 0f;
            invalidateSelf();
            return changed;
        }
        ValueAnimator fade = ValueAnimator.ofFloat(fraction, visible ? 1f : 0f).setDuration(150);
        fade.addUpdateListener(a -> {
            fraction = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        fade.start();
        return changed;
    }

    @Override
    protected boolean onLevelChange(int newLevel) {
        level = newLevel;
        invalidateSelf();
        return true;
    }

    /**
     * Draws one plain bar across level/10000 of the width, with the paint's alpha scaled by the
     * fade fraction; Material's drawables draw a track and an indicator through a drawing delegate
     * instead.
     */
    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * fraction));
        android.graphics.Rect b = getBounds();
        canvas.drawRect(b.left, b.top, b.left + b.width() * level / 10000f, b.bottom, paint);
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
