/*
 * On each animation frame, recomputes a corner radius through InterpolationUtils.a from the two
 * radii and the animated fraction, and applies it with the fixed clip rectangle to the
 * rounded-corner layout held by layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class RevealAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener
{
    public final ka4 layout;
    public final float startRadius;
    public final float endRadius;
    public final Rect clipRect;

    public RevealAnimatorListener(ka4 layout, float startRadius, float endRadius, Rect clipRect) {
        this.layout = layout;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.clipRect = clipRect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Only the radius varies per frame; the rectangle stays as given at construction.
        float interpolation = animation.getAnimatedFraction();
        float cornerRadius = InterpolationUtils.a(startRadius, endRadius, interpolation);
        ClippableRoundedCornerLayout target = layout.c;
        target.getClass();
        Rect clipRect = this.clipRect;
        target.a(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom,
            cornerRadius);
    }
}
