/*
 * Ends the endless spin once the widget's animating flag has been cleared, checking at each repeat
 * of the spin animator, so the stop falls on a turn boundary.
 */
package launcher.pie.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

final class RepeatStopListener extends AnimatorListenerAdapter
{
	final WallpaperChangeWidget owner;
	final ValueAnimator animator;

  public RepeatStopListener(WallpaperChangeWidget wallpaperChangeWidget, ValueAnimator valueanimator) 
  {
	owner = wallpaperChangeWidget;
	animator = valueanimator;
  }

  @Override
  public final void onAnimationRepeat(Animator arg1)
  {
    super.onAnimationRepeat(arg1);
    if (!WallpaperChangeWidget.isAnimating(owner)) {
        ValueAnimator repeating = animator;
        // Zero repeats with mode 1 (RESTART) make the current pass the last, while stopAnimation
        // starts the exit set.
        repeating.setRepeatCount(0);
        repeating.setRepeatMode(1);
        owner.stopAnimation();
    }
  }
}
