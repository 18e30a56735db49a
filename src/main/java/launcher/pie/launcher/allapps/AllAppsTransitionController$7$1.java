/*
 * Listens to the short fade that follows the Mac window show. At start it makes the apps view
 * visible with transparent content and no offset, so AllAppsTransitionController$5 type 1 can fade
 * it in. At end it hides the MagicSurfaceView, settles at progress 0 and forgets the disappear
 * animation.
 */
package launcher.pie.launcher.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AllAppsTransitionController$7$1 extends AnimatorListenerAdapter {
    final AllAppsTransitionController$7 parent;

    public AllAppsTransitionController$7$1(AllAppsTransitionController$7 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AllAppsTransitionController controller = parent.controller;
        AllAppsTransitionController.getAppsView(controller).setVisibility(View.VISIBLE);
        // The surface is hidden once the real apps view has taken over.
        AllAppsTransitionController.getMagicSurfaceView(controller).setVisibility(View.GONE);
        controller.finishPullUp();
        AllAppsTransitionController.clearDisappearAnimation(controller);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AllAppsTransitionController controller = parent.controller;
        AllAppsTransitionController.getAppsView(controller).setVisibility(View.VISIBLE);
        AllAppsTransitionController.getAppsView(controller).getContentView().setAlpha(0f);
        AllAppsTransitionController.getAppsView(controller).setTranslationY(0f);
    }
}
