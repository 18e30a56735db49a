package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.application.usetime.View.AnnularView;

/** Kind 0: when the ring chart's ramp ends, the view forgets its animator. */
public final class AnimatorListenerImpl extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorListenerImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnnularView view = (AnnularView) target;
        if (view.animator == animation) {
            view.animator = null;
        }
    }
}
