/*
 * Shows or hides the edit panels around a ValueAnimator run. In mode 0 the run starts with the
 * bars at rest and the panels pushed down by panelOffset, and it ends with both panels visible.
 * Any other mode starts with the bars lifted by barOffset and the panels at rest, and ends with
 * both panels gone. The end handler always removes every update listener from the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.renmeria.RenmeRiaEdit;

public final class RenmeRiaAnimatorListener extends AnimatorListenerAdapter {

    public final ValueAnimator animator;

    public final int mode;

    public final RenmeRiaEdit edit;

    public RenmeRiaAnimatorListener(RenmeRiaEdit edit, ValueAnimator animator, int mode) {
        this.mode = mode;
        this.animator = animator;
        this.edit = edit;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                RenmeRiaEdit activity = this.edit;
                // 0 is View.VISIBLE, the state the panels keep after being shown.
                activity.editPanel.setVisibility(0);
                activity.optionsPanel.setVisibility(0);
                // Removes all update listeners from the shared animator, so any caller that reuses
                // it must add them again.
                this.animator.removeAllUpdateListeners();
                return;
            default:
                RenmeRiaEdit activity2 = this.edit;
                // 8 is View.GONE, so the hidden panels take no layout space.
                activity2.editPanel.setVisibility(8);
                activity2.optionsPanel.setVisibility(8);
                this.animator.removeAllUpdateListeners();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int i = this.mode;
        RenmeRiaEdit activity = this.edit;
        switch (i) {
            case 0:
                // Start positions are set explicitly, so the run begins from a fixed layout
                // whatever offsets the views had before.
                activity.toolbar.setTranslationY(0.0f);
                activity.titleBar.setTranslationY(0.0f);
                activity.optionsPanel.setTranslationY(activity.panelOffset);
                activity.editPanel.setTranslationY(activity.panelOffset);
                activity.editPanel.setVisibility(0);
                return;
            default:
                activity.toolbar.setTranslationY(-activity.barOffset);
                activity.titleBar.setTranslationY(-activity.barOffset);
                activity.optionsPanel.setTranslationY(0.0f);
                activity.editPanel.setTranslationY(0.0f);
                // editPanel is made visible at the start in both modes, so it can be seen while it
                // moves and is hidden only at the end.
                activity.editPanel.setVisibility(0);
                return;
        }
    }
}
