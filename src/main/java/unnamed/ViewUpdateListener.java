/*
 * Forwards each animation frame to the callback once per view, in array order, passing the same
 * animator each time; forViews pairs the views with a DebugLog(15) callback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewAnimatorCallback updater;
    public final View[] views;

    public ViewUpdateListener(ViewAnimatorCallback updater, View... views) {
        this.updater = updater;
        this.views = views;
    }

    public static ViewUpdateListener forViews(View... views) {
        return new ViewUpdateListener(new DebugLog(15), views);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        for (View view : this.views) {
            this.updater.onUpdate(animation, view);
        }
    }
}
