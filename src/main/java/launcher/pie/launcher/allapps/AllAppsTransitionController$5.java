/*
 * Maps one animated float onto the controller's views in Mac window mode, chosen by type. Types 0
 * and 2 run the same code: they feed the value to the gradient and fade the workspace and hotseat
 * out as it rises. Type 1 fades the all apps content in and the MagicSurfaceView out.
 */
package launcher.pie.launcher.allapps;

import android.animation.ValueAnimator;

import launcher.pie.launcher.Workspace$Direction;

final class AllAppsTransitionController$5 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    final AllAppsTransitionController controller;

    public AllAppsTransitionController$5(AllAppsTransitionController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction;
        int type;
        type = this.type;
        AllAppsTransitionController controller;
        controller = this.controller;
        switch (type) {
            case 0:
                // showMacWindowAnim drives type 0 from 0 to 1. At 0.25 the gradient gets 0.25 and
                // the workspace and hotseat get alpha 0.75, with their Y translation held at 0.
                animatedFraction = ((Float) animator.getAnimatedValue()).floatValue();
                AllAppsTransitionController.setGradientProgress(controller, animatedFraction);
                AllAppsTransitionController.getWorkspace(controller).setHotseatTranslationAndAlpha( Workspace$Direction.Y, 0f, 1f - animatedFraction);
                AllAppsTransitionController.getWorkspace(controller).setWorkspaceYTranslationAndAlpha(0f, 1f - animatedFraction);
                break;
            case 1:
                animatedFraction = ((Float) animator.getAnimatedValue()).floatValue();
                AllAppsTransitionController.getAppsView(controller).getContentView().setAlpha(animatedFraction);
                // The surface view may be absent, but the content alpha has already been updated.
                if (AllAppsTransitionController.getMagicSurfaceView(controller) != null) {
                    AllAppsTransitionController.getMagicSurfaceView(controller).setAlpha(1f - animatedFraction);
                    break;
                }
                break;
            default:
                // hideMacWindowAnim drives type 2 from 1 to 0, so the same formulas bring the
                // workspace and hotseat back to alpha 1 as the value falls.
                animatedFraction = ((Float) animator.getAnimatedValue()).floatValue();
                AllAppsTransitionController.setGradientProgress(controller, animatedFraction);
                AllAppsTransitionController.getWorkspace(controller).setHotseatTranslationAndAlpha( Workspace$Direction.Y, 0f, 1f - animatedFraction);
                AllAppsTransitionController.getWorkspace(controller).setWorkspaceYTranslationAndAlpha(0f, 1f - animatedFraction);
                break;
        }
    }
}
