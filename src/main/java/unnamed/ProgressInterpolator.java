/*
 * An interpolator that also reports its current progress, which each subclass supplies through
 * getProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();
}
