/*
 * Reacts to an animation ending according to a type code, and the code decides what the target
 * must be. Code 0 expects the controller and wraps the discovery bounce. Any other code expects a
 * ValueAnimator, whose update listeners are dropped when it ends.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

final class AllAppsTransitionController$2 extends AnimatorListenerAdapter {
    public final int type;
    final Object target;

    public AllAppsTransitionController$2(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int type;
        Object target;

        type = this.type;
        target = this.target;
        switch (type) {
            case 0:
                // When the bounce is done, the controller settles at progress 1 and forgets the
                // bounce, and setProgress may move the workspace again.
                AllAppsTransitionController allAppsTransitionController = (AllAppsTransitionController) target;
                allAppsTransitionController.finishPullDown();
                AllAppsTransitionController.clearDiscoBounceAnimation(allAppsTransitionController);
                AllAppsTransitionController.setIsTranslateWithoutWorkspace(allAppsTransitionController, false);
                break;
            default:
                ((ValueAnimator)target).removeAllUpdateListeners();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

        switch (type) {
            case 0:
                AllAppsTransitionController allAppsTransitionController = (AllAppsTransitionController) target;
                // This is set before preparePull, so preparePull leaves the apps view hidden and
                // setProgress skips the workspace while the bounce plays.
                AllAppsTransitionController.setIsTranslateWithoutWorkspace(allAppsTransitionController, true);
                allAppsTransitionController.preparePull(true);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
