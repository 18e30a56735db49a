package launcher.pie.launcher;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

/**
 * Animator factories shared by the home screen views.
 */
public class LauncherAnimUtils {
    public static ValueAnimator ofFloat(float... values) {
        return ValueAnimator.ofFloat(values);
    }

    public static AnimatorSet createAnimatorSet() {
        return new AnimatorSet();
    }
}
