/*
 * Cleans up when the Mac window show or hide value animator ends, chosen by type. Both types
 * detach the animator's update listeners, clear the controller's current animation and tell the
 * swipe detector that scrolling has finished. Type 0 (show) also hides the hotseat. Type 1 (hide)
 * runs finishPullDown, which makes the apps view invisible, resets it and settles at progress 1.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

final class AllAppsTransitionController$6 extends AnimatorListenerAdapter {
    public final int type;
    final AllAppsTransitionController controller;
    final ValueAnimator valueAnimator;

    public AllAppsTransitionController$6(AllAppsTransitionController controller, ValueAnimator valueAnimator, int type) {
        super();
        this.type = type;
        this.controller = controller;
        this.valueAnimator = valueAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int type;
        AllAppsTransitionController allAppsTransitionController;
        ValueAnimator valueAnimator;
        type = this.type;
        allAppsTransitionController = this.controller;
        valueAnimator = this.valueAnimator;
        switch (type) {
            case 0:
                valueAnimator.removeAllUpdateListeners();
                // After the drawer opens the hotseat stays hidden, which matches the end state of
                // finishPullUp.
                AllAppsTransitionController.getHotseat(allAppsTransitionController).setVisibility(View.INVISIBLE);
                AllAppsTransitionController.clearCurrentAnimation(allAppsTransitionController);
                AllAppsTransitionController.getDetector(allAppsTransitionController).finishedScrolling();
                break;
            default:
                valueAnimator.removeAllUpdateListeners();
                AllAppsTransitionController.clearCurrentAnimation(allAppsTransitionController);
                // Hiding settles on the workspace: the apps view becomes invisible, the hotseat
                // comes back and progress is set to 1.
                allAppsTransitionController.finishPullDown();
                AllAppsTransitionController.getDetector(allAppsTransitionController).finishedScrolling();
                break;
        }
    }
}
