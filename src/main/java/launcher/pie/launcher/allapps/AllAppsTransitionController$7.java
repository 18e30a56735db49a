/*
 * Reacts to the start and stop of the MacWindowAnimUpdater mesh animation. Type 0 belongs to
 * showMacWindowAnim and type 1 to hideMacWindowAnim. On start, both types hide the real apps view
 * so that only the surface draws it. On stop, the show path clears its flag and, unless a hide has
 * begun meanwhile, cross-fades to the real apps view; the hide path clears its flag and, unless a
 * show is running, hides and releases the surface. The controller's showing and hiding flags are
 * how each path learns that the other has started.
 */
package launcher.pie.launcher.allapps;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import launcher.pie.launcher.LauncherAnimUtils;

import unnamed.AnimUpdaterListener;

final class AllAppsTransitionController$7 implements AnimUpdaterListener {
    public final int type;
    final AllAppsTransitionController controller;

    public AllAppsTransitionController$7(AllAppsTransitionController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onStart() {
        int type;
        AllAppsTransitionController controller;
        AllAppsContainerView appsView;
        type = this.type;
        controller = this.controller;
        switch (type) {
            case 0:
                appsView = AllAppsTransitionController.getAppsView(controller);
                appsView.setVisibility(View.INVISIBLE);
                break;
            default:
                appsView = AllAppsTransitionController.getAppsView(controller);
                appsView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onStop() {
        int type;
        AllAppsTransitionController controller;
        type = this.type;
        controller = this.controller;
        switch (type) {
            case 0:
                AllAppsTransitionController.clearMacWindowShowing(controller);
                // If no hide has started, this cross-fades from the surface to the real view;
                // otherwise the else branch applies the shown end state at once.
                if (!AllAppsTransitionController.isMacWindowHiding(controller)) {
                    AnimatorSet anim = LauncherAnimUtils.createAnimatorSet();
                    // The fade starts at 0.2 rather than 0, so the content has 20% alpha on its
                    // first frame. It runs linearly over 200 ms, so at 100 ms the alpha is 0.6.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.2f, 1f);
                    valueAnimator.setInterpolator( new LinearInterpolator());
                    valueAnimator.setDuration(200L );
                    valueAnimator.addUpdateListener(new AllAppsTransitionController$5(this.controller, 1));
                    valueAnimator.addListener(new AllAppsTransitionController$2(1, valueAnimator));
                    anim.play(valueAnimator);

                    anim.addListener(new AllAppsTransitionController$7$1(this));
                    // This goes through startDisappearAnimation, so an earlier fade that is still
                    // running is cancelled before this one starts.
                    controller.startDisappearAnimation(anim);

                    try {
                        // Any exception while releasing the surface is swallowed, so the fade
                        // still runs.
                        AllAppsTransitionController.getMagicSurfaceView(controller).release();
                    } catch (Exception e) {
                    }
                } else {
                    AllAppsTransitionController.getAppsView(controller).setVisibility(View.VISIBLE);
                    AllAppsTransitionController.getMagicSurfaceView(controller).setVisibility(View.GONE);
                    controller.finishPullUp();
                    AllAppsTransitionController.clearDisappearAnimation(controller);
                }
                break;
            default:
                AllAppsTransitionController.clearMacWindowHiding(controller);
                // A show that began meanwhile still needs the surface, so the surface is hidden
                // and released only when no show is in progress.
                if (!AllAppsTransitionController.isMacWindowShowing(controller)) {
                    AllAppsTransitionController.getMagicSurfaceView(controller).setVisibility(View.GONE);
                    try {
                        AllAppsTransitionController.getMagicSurfaceView(controller).release();
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
