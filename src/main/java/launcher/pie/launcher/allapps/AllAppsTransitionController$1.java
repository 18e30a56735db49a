/*
 * Finishes the pull-up to all apps when the animation set from animateToAllApps ends. If the set
 * was not cancelled, the controller settles at progress 0, drops its current-animation reference
 * and tells the swipe detector that scrolling is over.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AllAppsTransitionController$1 extends AnimatorListenerAdapter {
    final AllAppsTransitionController controller;
    boolean canceled = false;

    public AllAppsTransitionController$1(AllAppsTransitionController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd right after onAnimationCancel, so this flag stops a drag
        // that cancels the set from being snapped to all apps.
        canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (canceled) {
            return;
        }
        AllAppsTransitionController allAppsTransitionController = controller;
        allAppsTransitionController.finishPullUp();
        AllAppsTransitionController.clearCurrentAnimation(allAppsTransitionController);
        AllAppsTransitionController.getDetector(allAppsTransitionController).finishedScrolling();
    }
}
