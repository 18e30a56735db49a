/*
 * Serves as one ValueAnimator update listener for several different animated objects: the kind
 * code fixed at construction decides how the stored target is cast and how each frame's value is
 * applied to it. On every frame, onAnimationUpdate reads either the animated value (Integer or
 * Float, depending on the branch) or the animated fraction, writes it into the target and, for
 * views and drawables, asks for a redraw. Kind and target must be created as a matching pair,
 * because a mismatch fails with ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.application.usetime.View.AnnularView;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

import launcher.pie.launcher.views.RulerView;
import launcher.pie.launcher.wallpaperchange.WallpaperChangeWidget;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Kinds 0 to 6 have their own branches; any other value, negative ones included, takes the
     * wallpaper widget branch.
     */
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AnnularView view = (AnnularView) target;
                    Object animatedValue = animator.getAnimatedValue();
                    // This branch needs an animator that produces Integer values; a Float animator
                    // would fail this cast.
                    view.progress = (Integer) animatedValue;
                    view.invalidate();
                    return;
                }
            case 1:
                {
                    DrawerLayout drawerView = (DrawerLayout) target;
                    int startValue = DrawerScrim.startValue;
                    // The animated fraction drives Interpolation.lerp between
                    // DrawerScrim.startValue and 0, and ColorBlend.blend combines that result with
                    // a fixed color to give this frame's scrim.
                    drawerView.setScrimColor(ColorBlend.blend(-1728053248, Interpolation.lerp(animator.getAnimatedFraction(), startValue, 0)));
                    return;
                }
            case 2:
                {
                    AlphaAnimatedBase fadeTarget = (AlphaAnimatedView) target;
                    float floatValue = (Float) animator.getAnimatedValue();
                    fadeTarget.component.setAlpha(floatValue);
                    return;
                }
            case 3:
                {
                    FadeAnimationState state = (FadeAnimationState) target;
                    float floatValue = (Float) animator.getAnimatedValue();
                    // Maps the 0..1 float onto the 0..255 alpha range by truncation, so 0.5 gives
                    // 127 rather than 128.
                    state.fadeTarget.setAlpha((int) (255.0F * floatValue));
                    state.fadeFraction = floatValue;
                    return;
                }
            case 4:
                {
                    ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) target;
                    float floatValue = (Float) animator.getAnimatedValue();
                    layout.updateClipBoundsAndCornerRadius(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), floatValue);
                    return;
                }
            case 5:
                RulerView.applyPositionAnimation((RulerView) target, animator);
                return;
            case 6:
                {
                    IndicatorDrawable indicator = (IndicatorDrawable) target;
                    float floatValue = (Float) animator.getAnimatedValue();
                    // Redraws only when the value actually changed, so repeated equal frames cost
                    // no invalidation.
                    if (indicator.progress != floatValue) {
                        indicator.progress = floatValue;
                        indicator.invalidateSelf();
                    }
                    return;
                }
            default:
                WallpaperChangeWidget.onRotationUpdate((WallpaperChangeWidget) target, animator);
                return;
        }
    }
}
