/*
 * Scales the menu grid from zero to full size when it is attached to a window. On closeMenu it
 * scales the grid from its current size back to zero, and only then asks the manager to remove the
 * menu window. Both animations take 200 ms. The close path ends the open animation first, so the
 * two never drive the scale at the same time.
 */
package launcher.pie.launcher.quickball.menuitem;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import launcher.pie.launcher.quickball.QuickBallManager;

/**
 * The quick ball menu's buttons. They grow in when the menu window shows and shrink away on
 * closeMenu, after which the menu window is removed.
 */
public class QuickBallMenuContainer extends GridLayout {
    public AnimatorSet MenuViewOpenAnimatorSet = new AnimatorSet();
    public AnimatorSet MenuViewCloseAnimatorSet = new AnimatorSet();

    public QuickBallMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MenuViewOpenAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "ScaleX", 0f, 1f).setDuration(200),
                ObjectAnimator.ofFloat(this, "ScaleY", 0f, 1f).setDuration(200));
        MenuViewOpenAnimatorSet.start();
    }

    public void closeMenu(final Context context) {
        // Ending the open set jumps the scale to 1, so a close during the grow-in shrinks from
        // full size instead of from midway.
        MenuViewOpenAnimatorSet.end();
        MenuViewCloseAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "ScaleX", getScaleX(), 0f).setDuration(200),
                ObjectAnimator.ofFloat(this, "ScaleY", getScaleY(), 0f).setDuration(200));
        MenuViewCloseAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener takes itself off before the removal, so a later closeMenu does not
                // fire doReMove a second time from this listener.
                MenuViewCloseAnimatorSet.removeAllListeners();
                QuickBallManager.getInstance().doReMove(context);
            }
        });
        MenuViewCloseAnimatorSet.start();
    }
}
