// Stand-in for a piece of the floating-action-menu library com.material.widget (third-party, not served): the menu icon's turn.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Turns the menu button's icon from fromValue to toValue degrees (an open menu shows it turned). */
public final class IconAnimation {
    public final AnimatorWrapper animatorHolder;
    public float fromValue = 0f;
    public float toValue = 135f;
    public final OvershootInterpolator interpolator = new OvershootInterpolator();

    public IconAnimation(View icon) {
        ValueAnimator animator = new ValueAnimator();
        animator.addUpdateListener(a -> icon.setRotation((Float) a.getAnimatedValue()));
        animatorHolder = new AnimatorWrapper(new AnimatorImpl(animator));
    }
}
