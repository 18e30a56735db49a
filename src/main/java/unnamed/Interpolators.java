/*
 * Holds one shared InterpolatorHolder built with argument 14 at class initialization. The linear,
 * decelerate and accelerate-decelerate interpolators constructed alongside it are not kept.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {

    public static final InterpolatorHolder interpolator;

    static {
        new LinearInterpolator();
        new DecelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        interpolator = new InterpolatorHolder(14);
    }
}
