// Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout (AppCompat, not served as a jar): the
// decor layout that holds the action bar container `d` above the content and slides it in and out.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    /** The action bar container that the hide/show animations move. */
    public View d;
    /** The running hide/show animation, or null. */
    public ViewPropertyAnimator w;
    /** Clears {@link #w} once the animation ends or is cancelled. */
    public final Animator.AnimatorListener x = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            w = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            w = null;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        this(context, null);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new FrameLayout(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Stops a hide/show animation that is still running. */
    public void b() {
        ViewPropertyAnimator running = w;
        if (running != null) {
            running.cancel();
        }
        w = null;
    }
}
