/*
 * Animator listener whose side effects depend on an action code fixed at construction. Code 0
 * starts the launcher's wallpaper load and change as its animation begins. Code 1 marks the exit
 * animation: when it ends, the click guard is cleared and the spinner is hidden.
 */
package launcher.pie.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ActionAnimatorListener extends AnimatorListenerAdapter
{
  public final int action;
  final WallpaperChangeWidget owner;

  public ActionAnimatorListener(WallpaperChangeWidget wallpaperChangeWidget, int n) {
	action = n;
	owner = wallpaperChangeWidget;
  }

  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    switch (action)
    {
      case 1:
        super.onAnimationEnd(paramAnimator);
        WallpaperChangeWidget.resetClickState(owner);
        WallpaperChangeWidget.getIconAnimaView(owner).setVisibility(View.INVISIBLE);
        return;
      default:
        super.onAnimationEnd(paramAnimator);
        return;
    }
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    int i = action;
    // Any code other than 0, including 1, makes the static icon visible when its animation starts.
    switch (i)
    {
      case 0:
        super.onAnimationStart(paramAnimator);
        owner.mLauncher.startLoadAndChangeWallpaper();
        return;
      default:
        super.onAnimationStart(paramAnimator);
        WallpaperChangeWidget.getIconView(owner).setVisibility(View.VISIBLE);
        return;
    }
  }
}
