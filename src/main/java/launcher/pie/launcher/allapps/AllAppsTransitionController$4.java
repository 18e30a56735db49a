/*
 * Finishes the settle to the workspace set up by animateToWorkspace. If the set was not cancelled,
 * it runs finishPullDown, clears the current animation, tells the swipe detector that scrolling is
 * over, and turns workspace scaling back on, which animateToWorkspace may have switched off.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AllAppsTransitionController$4 extends AnimatorListenerAdapter {
    final AllAppsTransitionController controller;
    boolean canceled = false;

    public AllAppsTransitionController$4(AllAppsTransitionController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // This makes the end callback that Android sends after a cancel do nothing.
        canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!canceled) {
            AllAppsTransitionController allAppsTransitionController = controller;
            allAppsTransitionController.finishPullDown();
            AllAppsTransitionController.clearCurrentAnimation(allAppsTransitionController);
            AllAppsTransitionController.getDetector(allAppsTransitionController).finishedScrolling();
            AllAppsTransitionController.enableWorkspaceScaleUpdate(controller);
        }
    }
}
