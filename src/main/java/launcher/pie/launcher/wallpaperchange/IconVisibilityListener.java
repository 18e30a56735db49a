/*
 * Listener for the intro animation set that swaps which icon is shown: the spinner becomes visible
 * as the intro begins, and the static icon is hidden once the intro ends.
 */
package launcher.pie.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class IconVisibilityListener extends AnimatorListenerAdapter
{
	final WallpaperChangeWidget owner;

  public IconVisibilityListener(WallpaperChangeWidget wallpaperChangeWidget) {
	owner = wallpaperChangeWidget;
  }

  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    super.onAnimationEnd(paramAnimator);
    WallpaperChangeWidget.getIconView(owner).setVisibility(View.INVISIBLE);
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    WallpaperChangeWidget.getIconAnimaView(owner).setVisibility(View.VISIBLE);
    // Rotation -180 and alpha 0 match the first values of the spinner's intro animators built in
    // onClick.
    WallpaperChangeWidget.getIconAnimaView(owner).setRotation(-180.0F);
    WallpaperChangeWidget.getIconAnimaView(owner).setAlpha(0.0F);
  }
}
