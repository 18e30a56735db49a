/*
 * Material BottomAppBar animator listener. When the animation ends without having been cancelled,
 * it passes the stored menu view, target offset and animate-in flag to the bar's K method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final ActionMenuView menuView;
    public final int targetOffset;
    public final boolean animateIn;
    /**
     * Set by onAnimationCancel. The framework also calls onAnimationEnd after a cancel, so this
     * flag is what stops that end call from acting.
     */
    public boolean cancelled;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int targetOffset, boolean animateIn) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.targetOffset = targetOffset;
        this.animateIn = animateIn;
    }

    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    public final void onAnimationEnd(Animator animator) {
        // The trailing false argument is the same on every call made from this listener.
        if (!this.cancelled) {
            int offset = this.targetOffset;
            boolean animate = this.animateIn;
            bottomAppBar.K(menuView, offset, animate, false);
        }
    }
}
